// Stand-in for Minecraft's Button, with AbstractWidget's active flag.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    public boolean f_93623_ = true;
    private final Builder builder;

    private Button(Builder builder) {
        this.builder = builder;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public Component getMessage() {
        return builder.message;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // Ignores the active flag, unlike AbstractWidget, whose isMouseOver is false for an
        // inactive widget.
        return mouseX >= builder.x && mouseY >= builder.y && mouseX < builder.x + builder.width && mouseY < builder.y + builder.height;
    }

    public void onPress() {
        builder.onPress.onPress(this);
    }

    public void render(GuiGraphics graphics, Font font) {
        // Draws a flat fill and a label offset by 4,6; the real button draws a sprite and centres
        // its label.
        graphics.m_280509_(builder.x, builder.y, builder.x + builder.width, builder.y + builder.height, f_93623_ ? 0xFF6F6F6F : 0xFF2F2F2F);
        graphics.m_280614_(font, builder.message, builder.x + 4, builder.y + 6, f_93623_ ? 0xFFFFFFFF : 0xFFA0A0A0, true);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(this);
        }
    }
}
