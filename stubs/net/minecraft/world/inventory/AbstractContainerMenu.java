// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.level().m_8055_(access.pos()).m_60713_(block)
                && player.m_20182_().m_82557_(Vec3.m_82512_(access.pos())) <= 64.0;
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack target = slot.m_7993_();
                if (pass == 0 && !target.m_41619_() && target.isSameItemSameName(stack)) {
                    // Caps every stack at 64 and skips slot placement checks; the game uses the
                    // item's own maximum stack size and asks the slot whether it may hold the
                    // item.
                    int amount = Math.min(stack.m_41613_(), 64 - target.m_41613_());
                    if (amount > 0) {
                        target.setCount(target.m_41613_() + amount);
                        stack.m_41774_(amount);
                        moved = true;
                    }
                } else if (pass == 1 && target.m_41619_()) {
                    slot.m_269060_(stack.split(64));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
