// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        Block.BY_BLOCK.put(block, this);
    }

    @Override
    public String getDescriptionId() {
        return block.getDescriptionId();
    }

    public void place(Player player, Level level, BlockPos pos, ItemStack stack) {
        // Places the block without the game's checks on whether the spot can take it.
        level.setBlock(pos, block.defaultBlockState());
        block.m_6402_(level, pos, block.defaultBlockState(), player, stack);
        if (!player.m_7500_()) {
            stack.m_41774_(1);
        }
    }
}
