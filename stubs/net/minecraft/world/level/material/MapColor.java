// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283808_ = new MapColor(0);
    public static final MapColor f_283947_ = new MapColor(0x7F3FB2);

    public final int f_283871_;

    public MapColor(int col) {
        this.f_283871_ = col;
    }
}
