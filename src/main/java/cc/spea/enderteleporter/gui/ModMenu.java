/*
 * Builds the container menu for the teleporter block. On the server it fills its teleporter list
 * from TeleporterManager with the opening player's entries, sorted by name. On the client it reads
 * that list, and the value that locates the block entity, from the extra data buffer. Both
 * constructors add the same 36 player slots in the same order, so slot indices line up on each
 * side. The shift-move handler swaps stacks between the main inventory and the hotbar, and the
 * validity check uses the block entity held by the menu.
 */
package cc.spea.enderteleporter.gui;

import cc.spea.enderteleporter.EnderTeleporter;
import cc.spea.enderteleporter.blocks.EnderTeleporterBlockEntity;
import cc.spea.enderteleporter.data.TeleporterData;
import cc.spea.enderteleporter.data.TeleporterManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ModMenu extends AbstractContainerMenu {

    /**
     * Filled and sorted by name on the server; it stays an empty list when the first constructor
     * runs for a player that is not a ServerPlayer.
     */
    public final List<TeleporterData> teleporterList;
    private final EnderTeleporterBlockEntity blockEntity;

    // Inventory layout constants
    private static final int PLAYER_INVENTORY_ROWS = 3;
    private static final int PLAYER_INVENTORY_COLUMNS = 9;

    public ModMenu(final int windowId, final Inventory playerInv, final EnderTeleporterBlockEntity blockEntity) {
        super(EnderTeleporter.MOD_MENU.get(), windowId);
        this.blockEntity = blockEntity;
        // The block entity has no slots, so the menu holds the 27 inventory slots and 9 hotbar
        // slots alone.
        addPlayerInventory(playerInv);
        addPlayerHotbar(playerInv);

        // Populate the list on the server side
        if (playerInv.f_35978_ instanceof ServerPlayer serverPlayer) {
            TeleporterManager manager = TeleporterManager.get(serverPlayer.m_284548_());
            this.teleporterList = manager.getPlayerTeleporters(playerInv.f_35978_.m_20148_()).stream()
                    .sorted(Comparator.comparing(TeleporterData::name))
                    .collect(Collectors.toList());
        } else {
            this.teleporterList = Collections.emptyList();
        }
    }

    // Constructor for the client side
    public ModMenu(final int windowId, final Inventory playerInv, final FriendlyByteBuf extraData) {
        super(EnderTeleporter.MOD_MENU.get(), windowId);
        // The buffer has to be read in the order it was written: first the list through
        // TeleporterData::read, then the value used to look up the block entity.
        this.teleporterList = extraData.m_236845_(TeleporterData::read);
        this.blockEntity = (EnderTeleporterBlockEntity) playerInv.f_35978_.m_9236_().m_7702_(extraData.m_130135_());
        addPlayerInventory(playerInv);
        addPlayerHotbar(playerInv);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        // Menu indices 0–26 are the main inventory and 27–35 are the hotbar, because
        // addPlayerInventory runs before addPlayerHotbar in both constructors.
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            // The copy is taken before moving anything, so the caller gets the stack as it was,
            // while slotStack itself is changed by the move.
            itemstack = slotStack.m_41777_();
            // For example, index 5 tries the range 27 up to 36, while index 30 tries 0 up to 27.
            if (index < 27) { // Lower slots move into the upper range
                if (!this.m_38903_(slotStack, 27, 36, false)) {
                    return ItemStack.f_41583_;
                }
            } else { // Upper slots move into the lower range
                if (!this.m_38903_(slotStack, 0, 27, false)) {
                    return ItemStack.f_41583_;
                }
            }
            // A slot whose stack was fully moved is set to the empty constant; a partly moved one
            // only gets m_6654_ called on it.
            if (slotStack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return itemstack;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // Passes the block entity's level and position, along with the teleporter block, to the
        // inherited check, so the menu depends on blockEntity being set.
        return m_38889_(ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_()), pPlayer, EnderTeleporter.ENDER_TELEPORTER_BLOCK.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < PLAYER_INVENTORY_ROWS; ++i) {
            for (int l = 0; l < PLAYER_INVENTORY_COLUMNS; ++l) {
                // Menu slot order maps to player inventory indices 9–35. For example, i=1 and l=2
                // gives inventory index 20, drawn at x=67, y=116. The +23 and +14 shift the
                // standard grid to fit this texture.
                this.m_38897_(new Slot(playerInventory, l + i * PLAYER_INVENTORY_COLUMNS + 9, 8 + 23 + l * 18, 84 + 14 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // Hotbar indices 0–8 sit in one row at y=156, with the same x spacing as the rows
            // above.
            this.m_38897_(new Slot(playerInventory, i, 8 + 23 + i * 18, 142 + 14));
        }
    }
}
