/*
 * Ties each placed teleporter block to TeleporterManager, fetched for the server level. Placing
 * the block adds a TeleporterData built from the item's name, the position and world.m_46472_(),
 * and lists that position for the placer. Replacing it with another block deletes the global
 * record. Using the block on the server does one of two things: if the held item matches the
 * linking item, it links the block as the player's death teleporter; otherwise it records the
 * visit and sends an S2C_OpenScreenPacket with the player's teleporters sorted by name, a pearl
 * count and the block position. A client-only method spawns coloured dust particles around the
 * block.
 */
package cc.spea.enderteleporter.blocks;

import cc.spea.enderteleporter.data.TeleporterData;
import cc.spea.enderteleporter.data.TeleporterManager;
import cc.spea.enderteleporter.networking.PacketHandler;
import cc.spea.enderteleporter.networking.packets.S2C_OpenScreenPacket;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Vector3f;

public class EnderTeleporterBlock extends BaseEntityBlock {
    public EnderTeleporterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Gives each placed block its own EnderTeleporterBlockEntity, which the use handler checks for
     * before opening the screen.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new EnderTeleporterBlockEntity(pos, state);
    }

    /**
     * Runs the block entity step wherever its check passes, while the TeleporterManager updates
     * below run only for a ServerLevel.
     */
    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        if (stack.m_41788_()) {
            BlockEntity blockentity = world.m_7702_(pos);
            if (blockentity instanceof EnderTeleporterBlockEntity enderTeleporterBlockEntity) {
                enderTeleporterBlockEntity.m_58638_(stack.m_41786_());
            }
        }

        if (!world.m_5776_() && world instanceof ServerLevel serverLevel) {
            TeleporterManager manager = TeleporterManager.get(serverLevel);

            // The record's name is read from the stack here, apart from the block entity branch
            // above, so it is taken even when that branch is skipped.
            String name = stack.m_41786_().getString();


            TeleporterData data = new TeleporterData(name, pos, world.m_46472_());
            manager.addGlobalTeleporter(data);

            // Only a ServerPlayer placer gets the position added to a personal list; any other
            // placer leaves just the global record.
            if(placer instanceof ServerPlayer serverPlayer) {
                manager.addTeleporterToPlayerList(serverPlayer.m_20148_(), pos);
            }
        }
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Blocks are compared, not states, so a state change that keeps this block leaves the
        // global record in place and also skips the super call.
        if (!state.m_60713_(newState.m_60734_())) {
            if (!world.m_5776_() && world instanceof ServerLevel serverLevel) {
                TeleporterManager manager = TeleporterManager.get(serverLevel);
                manager.removeGlobalTeleporter(pos);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client side stops here; all manager and packet work below happens only for a
        // ServerPlayer.
        if (world.m_5776_()) return InteractionResult.SUCCESS;

        if (player instanceof ServerPlayer serverPlayer) {
            ItemStack stack = serverPlayer.m_21120_(hand);
            TeleporterManager manager = TeleporterManager.get(serverPlayer.m_284548_());

            // Totem linking
            if (stack.m_150930_(Items.f_42747_)) {
                // A player holds at most one link. If one already exists, the player is told its
                // name, the item is left untouched and FAIL is returned.
                Optional<TeleporterData> existingLink = manager.getDeathTeleporterData(serverPlayer.m_20148_());
                if (existingLink.isPresent()) {
                    TeleporterData existingData = existingLink.get();
                    player.m_5661_(Component.m_237110_("message.enderteleporter.totem_already_linked",
                            Component.m_237113_(existingData.name()).m_130940_(ChatFormatting.AQUA))
                            .m_130940_(ChatFormatting.RED), true);
                    return InteractionResult.FAIL;
                }

                // Linking also adds this block to the player's list, so a teleporter linked this
                // way appears in later screens even if it was never opened.
                manager.addTeleporterToPlayerList(serverPlayer.m_20148_(), pos);
                manager.setDeathTeleporter(serverPlayer.m_20148_(), pos);

                // One item is used up unless the player's m_7500_ check is true.
                if (!player.m_7500_()) {
                    stack.m_41774_(1);
                }

                world.m_5594_(null, pos, SoundEvents.f_12513_, SoundSource.BLOCKS, 1.0F, 1.0F);
                // The name is re-read from the link just set; orElse("") covers the case where the
                // manager returns no data.
                player.m_5661_(Component.m_237110_("message.enderteleporter.totem_linked",
                        Component.m_237113_(manager.getDeathTeleporterData(serverPlayer.m_20148_()).map(TeleporterData::name).orElse("")).m_130940_(ChatFormatting.AQUA))
                        .m_130940_(ChatFormatting.GREEN), true);

                return InteractionResult.CONSUME;
            }

            // Only a block whose entity is an EnderTeleporterBlockEntity opens the screen;
            // otherwise the call falls through to PASS.
            BlockEntity blockEntity = world.m_7702_(pos);
            if(blockEntity instanceof EnderTeleporterBlockEntity) {
                // The list is captured before this position is added below, so on a player's first
                // use the packet leaves this teleporter out unless the manager already listed it.
                // Sorting uses String order, which is case-sensitive: beta, alpha, Alpha sort as
                // Alpha, alpha, beta.
                List<TeleporterData> teleporters = manager.getPlayerTeleporters(serverPlayer.m_20148_())
                        .stream()
                        .sorted(Comparator.comparing(TeleporterData::name))
                        .collect(Collectors.toList());

                manager.addTeleporterToPlayerList(serverPlayer.m_20148_(), pos);

                // Count ender pearls in inventory
                int pearlCount = 0;
                // Sums stack sizes over every slot of m_150109_(), so matching stacks of 16 and 5
                // in two slots give 21.
                for (int i = 0; i < serverPlayer.m_150109_().m_6643_(); i++) {
                    if (serverPlayer.m_150109_().m_8020_(i).m_150930_(Items.f_42584_)) {
                        pearlCount += serverPlayer.m_150109_().m_8020_(i).m_41613_();
                    }
                }

                // Open menu with sorted teleporter data
                PacketHandler.sendToPlayer(new S2C_OpenScreenPacket(teleporters, pearlCount, serverPlayer.m_7500_(), pos), serverPlayer);
                return InteractionResult.CONSUME;
            }
        }
        // Reached when the player is not a ServerPlayer or the block entity check fails.
        return InteractionResult.PASS;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * Exists only on the client and spawns a fresh batch of particles each time it is called.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        MapColor mapColor = state.m_284242_(level, pos);
        // One particular map colour produces no particles at all.
        if (mapColor == MapColor.f_283808_) {
            return;
        }

        // The colour is unpacked as 0xRRGGBB into 0–1 floats: 0x336699 gives r = 51/255 = 0.2, g =
        // 102/255 = 0.4, b = 153/255 = 0.6.
        int colorValue = mapColor.f_283871_;
        float r = ((colorValue >> 16) & 0xFF) / 255.0f;
        float g = ((colorValue >> 8) & 0xFF) / 255.0f;
        float b = (colorValue & 0xFF) / 255.0f;

        Vector3f particleColor = new Vector3f(r, g, b);

        // Scale factor for the particle
        float particleScale = 1.1f;

        DustParticleOptions dustOptions = new DustParticleOptions(particleColor, particleScale);

        // Four particles per call, each offset from the block's corner coordinates by a separate
        // random draw on each axis.
        int particleCount = 4;
        for (int i = 0; i < particleCount; i++) {
            double particleX = pos.m_123341_() + random.m_188500_();
            double particleY = pos.m_123342_() + random.m_188500_();
            double particleZ = pos.m_123343_() + random.m_188500_();

            // Add random velocity to make them move around
            double xSpeed = (random.m_188500_() - 0.5) * 0.2;
            // As with xSpeed, each component is (draw − 0.5) × 0.2, so a draw of 0.75 gives 0.05
            // and a draw of 0.25 gives −0.05.
            double ySpeed = (random.m_188500_() - 0.5) * 0.2;
            double zSpeed = (random.m_188500_() - 0.5) * 0.2;

            level.m_7106_(dustOptions, particleX, particleY, particleZ, xSpeed, ySpeed, zSpeed);
        }
    }
}
