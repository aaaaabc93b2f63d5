// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_11852_ = new SoundEvent("entity.enderman.teleport");
    public static final SoundEvent f_12513_ = new SoundEvent("block.beacon.activate");

}
