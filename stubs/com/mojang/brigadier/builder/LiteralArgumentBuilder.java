// Stand-in for brigadier's LiteralArgumentBuilder: a literal word with child literals and an optional command.
package com.mojang.brigadier.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.Command;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final Map<String, LiteralArgumentBuilder<S>> children = new LinkedHashMap<>();
    private Command<S> command;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        children.merge(child.literal, child, LiteralArgumentBuilder::mergeWith);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public String getLiteral() {
        return literal;
    }

    public LiteralArgumentBuilder<S> getChild(String name) {
        return children.get(name);
    }

    public Command<S> getCommand() {
        return command;
    }

    /** Registering the same literal twice joins the two trees. */
    public LiteralArgumentBuilder<S> mergeWith(LiteralArgumentBuilder<S> other) {
        other.children.values().forEach(this::then);
        if (other.command != null) {
            command = other.command;
        }
        return this;
    }
}
