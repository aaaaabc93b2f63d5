// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    AQUA, GRAY, GREEN, GOLD, LIGHT_PURPLE, RED, YELLOW
}
