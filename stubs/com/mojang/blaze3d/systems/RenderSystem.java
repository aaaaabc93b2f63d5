// Stand-in for Mojang's RenderSystem: nothing is rendered.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void setShaderColor(float r, float g, float b, float a) {
    }
}
