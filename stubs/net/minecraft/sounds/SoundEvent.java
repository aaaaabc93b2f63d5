// Stand-in for Minecraft's SoundEvent: a named sound (there is no sound engine here).
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
