// Stand-in for Minecraft's ContainerHelper: slot-list helpers.
package net.minecraft.world;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {
    public static ItemStack m_18969_(List<ItemStack> items, int slot, int count) {
        return slot >= 0 && slot < items.size() && count > 0 ? items.get(slot).split(count) : ItemStack.f_41583_;
    }
}
