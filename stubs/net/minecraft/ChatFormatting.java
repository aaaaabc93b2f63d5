// Stand-in for Minecraft's ChatFormatting: the text colours the mod uses (kept as style, not drawn).
package net.minecraft;

public enum ChatFormatting {
    AQUA, GRAY, GREEN, GOLD, LIGHT_PURPLE, RED, YELLOW
}
