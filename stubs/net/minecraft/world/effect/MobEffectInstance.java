// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier) {
    @Override
    public String toString() {
        // Prints the effect's name, its level and whole seconds, unlike Minecraft's format.
        return effect.name() + " " + (amplifier + 1) + " for " + duration / 20 + "s";
    }
}
