// Stand-in for Minecraft's GuiGraphics: records what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final List<String> drawn = new ArrayList<>();

    public List<String> getDrawn() {
        return drawn;
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        String path = "assets/" + texture.namespace() + "/" + texture.path();
        // A missing texture throws here; the game instead logs it and draws its missing-texture
        // image.
        if (GuiGraphics.class.getClassLoader().getResource(path) == null) {
            throw new IllegalStateException("Missing texture " + path);
        }
        drawn.add("blit " + texture + " at " + x + "," + y + " uv " + u + "," + v + " size " + width + "x" + height);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        String string = text.getString();
        drawn.add("text \"" + string + "\" at " + x + "," + y);
        return x + font.width(string);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d to %d,%d colour %08X", x1, y1, x2, y2, color));
    }
}
