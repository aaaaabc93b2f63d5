/*
 * Handles a player's request to travel to one of their ender teleporters. On the client the
 * (position, dimension) constructor builds the packet and toBytes writes the position and then the
 * dimension key; on the server the buffer constructor reads them back in that same order. handle
 * queues the real work: it checks the target against the player's list and their nearness to a
 * teleporter, charges ender pearls by distance, and moves the player and any mobs leashed to them.
 * Very long jumps also halve the player's health.
 */
package cc.spea.enderteleporter.networking.packets;

import cc.spea.enderteleporter.EnderTeleporter;
import cc.spea.enderteleporter.data.TeleporterData;
import cc.spea.enderteleporter.data.TeleporterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class C2S_TeleportPacket {
    private final BlockPos targetPos;
    private final ResourceKey<Level> targetDimension;

    public C2S_TeleportPacket(BlockPos pos, ResourceKey<Level> dim) {
        this.targetPos = pos;
        this.targetDimension = dim;
    }

    /**
     * Reads the fields in the order toBytes writes them, position first and then dimension key, so
     * the two must change together.
     */
    public C2S_TeleportPacket(FriendlyByteBuf buf) {
        this.targetPos = buf.m_130135_();
        this.targetDimension = buf.m_236801_(Registries.f_256858_);
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130064_(this.targetPos);
        buf.m_236858_(this.targetDimension);
    }

    /**
     * The checks and the teleport run as queued work. The method returns true straight away, even
     * when that work later rejects the request.
     */
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Without a sending player there is no one to teleport or charge.
            if (player == null) return;

            // Only a listed target, from within 8 blocks of a listed teleporter (the screen's reach)
            Collection<TeleporterData> known = TeleporterManager.get(player.m_284548_()).getPlayerTeleporters(player.m_20148_());
            // The distance check uses squared distance, so 64.0 means 8 blocks. A teleporter 6
            // blocks away (36) passes, and one 9 blocks away (81) fails.
            if (known.stream().noneMatch(data -> data.pos().equals(this.targetPos) && data.dimension() == this.targetDimension)
                    || known.stream().noneMatch(data -> data.dimension() == player.m_9236_().m_46472_() && data.pos().m_123331_(player.m_20183_()) <= 64.0)) return;

            ServerLevel targetLevel = player.m_20194_().m_129880_(this.targetDimension);
            // If the target no longer holds a teleporter block, nothing happens and no pearls are
            // taken.
            if (targetLevel != null && targetLevel.m_8055_(this.targetPos).m_60713_(EnderTeleporter.ENDER_TELEPORTER_BLOCK.get())) {
                // Measured straight from the player's current position, even when the target is in
                // another dimension.
                double distance = Math.sqrt(this.targetPos.m_123331_(player.m_20183_()));
                // One pearl per 100 blocks travelled
                int cost = (int) Math.floor(distance / 100.0);
                
                // Check if player has enough ender pearls
                int pearlCount = 0;
                // Counts pearls across every inventory slot, not just one stack.
                for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                    if (player.m_150109_().m_8020_(i).m_150930_(Items.f_42584_)) {
                        pearlCount += player.m_150109_().m_8020_(i).m_41613_();
                    }
                }
                
                // Creative players go ahead even with too few pearls. The message shows both the
                // cost and the count.
                if (pearlCount < cost && !player.m_7500_()) {
                    player.m_5661_(Component.m_237110_("message.enderteleporter.not_enough_pearls", cost, pearlCount)
                        .m_130940_(ChatFormatting.RED), true);
                    return;
                }
                
                // Consume ender pearls if not in creative mode
                if (!player.m_7500_()) {
                    // Takes pearls from the first matching slots and stops once the cost is
                    // covered. With a cost of 5 and stacks of 3 and 16, it takes all 3 and then 2.
                    int remaining = cost;
                    for (int i = 0; i < player.m_150109_().m_6643_() && remaining > 0; i++) {
                        if (player.m_150109_().m_8020_(i).m_150930_(Items.f_42584_)) {
                            int stackSize = player.m_150109_().m_8020_(i).m_41613_();
                            if (stackSize >= remaining) {
                                player.m_150109_().m_8020_(i).m_41774_(remaining);
                                remaining = 0;
                            } else {
                                player.m_150109_().m_8020_(i).m_41774_(stackSize);
                                remaining -= stackSize;
                            }
                        }
                    }
                }
                
                // Check for leashed mobs - search in a 10-block radius around the player
                List<Entity> leashedEntities = new ArrayList<>();
                
                    // Find leashed mobs within 10 blocks of the player
                    for (Entity entity : player.m_9236_().m_45933_(player, 
                            player.m_20191_().m_82400_(10.0))) {
                        // Only mobs leashed to this player are kept. They are gathered before the
                        // player moves, because the search is centred on the player's old
                        // position.
                        if (entity instanceof Mob mob && mob.m_21524_() == player) {
                            leashedEntities.add(mob);
                        }
                    }
                // Teleport the player
                player.m_8999_(targetLevel, this.targetPos.m_123341_() + 0.5, this.targetPos.m_123342_() + 1, this.targetPos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
                // The sound plays after the move, so it is heard at the destination.
                player.m_6330_(SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
                
                // Teleport any leashed entities
                for (Entity entity : leashedEntities) {
                    // Each mob loses its leash before moving and gets it back from the player
                    // afterwards.
                    if (entity instanceof Mob mob) {
                        // Detach the leash
                        mob.m_21455_(true, false);
                        
                        // Teleport the entity; in another dimension it arrives as a new mob
                        if (entity.m_9236_().m_46472_() != this.targetDimension && entity.m_5489_(targetLevel) instanceof Mob moved) {
                            // After a change of dimension the new mob replaces both variables, so
                            // the position, sound and leash calls below act on it and not on the
                            // old one.
                            entity = mob = moved;
                        }
                        
                        // Mobs land where the player does: the block's centre, one block up.
                        entity.m_6021_(this.targetPos.m_123341_() + 0.5, this.targetPos.m_123342_() + 1, this.targetPos.m_123343_() + 0.5);
                        entity.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
                        
                        // Re-attach the leash
                        mob.m_21463_(player, true);
                    }
                }
                
                // Check for long distance teleportation damage
                if (distance > 10000.0) {
                    // Calculate percentage damage (half of current health)
                    float currentHealth = player.m_21223_();
                    // For example, 20 health gives 10 damage. The cost is a share of current
                    // health, not a fixed amount.
                    float damage = currentHealth / 2.0F;
                    
                    player.m_6469_(player.m_269291_().m_269425_(), damage);
                    player.m_5661_(Component.m_237115_("message.enderteleporter.long_distance_damage")
                        .m_130940_(ChatFormatting.RED), true);
                }
                
                // Says "pearl" when the cost is 1 and "pearls" for 0 or 2 and up. The cost still
                // shows in creative mode, where nothing is taken.
                player.m_5661_(Component.m_237115_("message.enderteleporter.teleport_success")
                    .m_7220_(Component.m_237113_(" (-" + cost + " pearl" + (cost != 1 ? "s" : "") + ")").m_130940_(ChatFormatting.LIGHT_PURPLE))
                    .m_130940_(ChatFormatting.GREEN), true);
            }
        });
        return true;
    }
}
