// Stand-in for Minecraft's BaseContainerBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container {
    private Component customName;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void m_58638_(Component name) {
        this.customName = name;
    }

    public Component getCustomName() {
        return customName;
    }

    protected abstract Component m_6820_();

    protected abstract AbstractContainerMenu m_6555_(int windowId, Inventory inventory);

    public AbstractContainerMenu createMenu(int windowId, Inventory inventory, Player player) {
        // Always builds the menu; the game returns null instead when the container is locked
        // against the player.
        return m_6555_(windowId, inventory);
    }
}
