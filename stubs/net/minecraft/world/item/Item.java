// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    /**
     * Properties are ignored here; the game reads settings such as the maximum stack size from
     * them.
     */
    public Item(Properties properties) {
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    public ResourceLocation getId() {
        return Registry.of(ForgeRegistries.ITEMS).getKey(this);
    }

    public String getDescriptionId() {
        ResourceLocation id = getId();
        return "item." + id.namespace() + "." + id.path();
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public static class Properties {
    }
}
