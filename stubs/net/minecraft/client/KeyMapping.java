// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public record KeyMapping(String name, int keyCode) {
    public boolean m_90832_(int keyCode, int scanCode) {
        // The scan code is ignored here, while Minecraft matches on it when the key code is
        // unknown.
        return keyCode == this.keyCode;
    }
}
