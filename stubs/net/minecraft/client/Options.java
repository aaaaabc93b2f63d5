// Stand-in for Minecraft's Options: the key bindings the mod reads (inventory is E, key code 69).
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", 69);
}
