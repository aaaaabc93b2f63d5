/*
 * Backs the teleporter block with a container-style block entity whose main job is supplying the
 * menu. Its menu factory builds a ModMenu over this entity, matching the MOD_MENU factory in
 * EnderTeleporter that rebuilds ModMenu from the block position. The slot methods all work on the
 * items list, and because m_6643_ returns 0, that list is created with no entries.
 */
package cc.spea.enderteleporter.blocks;

import cc.spea.enderteleporter.EnderTeleporter;
import cc.spea.enderteleporter.gui.ModMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class EnderTeleporterBlockEntity extends BaseContainerBlockEntity {
    /**
     * Sized by calling m_6643_() during construction and filled with ItemStack.f_41583_, so
     * changing the slot count means changing that method.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);

    public EnderTeleporterBlockEntity(BlockPos pos, BlockState state) {
        super(EnderTeleporter.ENDER_TELEPORTER_BLOCK_ENTITY.get(), pos, state);
    }

    @Override
    public int m_6643_() {
        return 0;
    }

    @Override
    public boolean m_7983_() {
        return items.isEmpty();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        return ContainerHelper.m_18969_(items, slot, count);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return items.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    /**
     * Passes the per-player check to Container.m_272074_, handing it this entity.
     */
    @Override
    public boolean m_6542_(Player player) {
        return Container.m_272074_(this, player);
    }

    @Override
    public void m_6211_() {
        items.clear();
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("block.enderteleporter.ender_teleporter");
    }

    /**
     * Builds the ModMenu with the same constructor arguments the MOD_MENU factory uses, so both
     * paths wrap an EnderTeleporterBlockEntity.
     */
    @Override
    protected AbstractContainerMenu m_6555_(int windowId, Inventory playerInv) {
        return new ModMenu(windowId, playerInv, this);
    }
}
