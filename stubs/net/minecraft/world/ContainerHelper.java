// Stand-in for Minecraft's ContainerHelper: slot-list helpers.
package net.minecraft.world;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {
    private ContainerHelper() {
    }

    /** Splits count items off the slot's stack; an out-of-range or empty slot gives the empty stack. */
    public static ItemStack m_18969_(List<ItemStack> items, int slot, int count) {
        return slot >= 0 && slot < items.size() && count > 0 ? items.get(slot).split(count) : ItemStack.f_41583_;
    }
}
