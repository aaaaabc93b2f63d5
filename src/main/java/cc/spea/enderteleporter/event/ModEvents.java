/*
 * Subscribes to Forge events to register the mod's commands and to intercept player deaths. When a
 * dying player's death link points at a teleporter block that is still present, the death is
 * cancelled. The player then gets effects and is moved above that block. The link is cleared after
 * it is used and also when it is found invalid, so each link works once.
 */
package cc.spea.enderteleporter.event;

import cc.spea.enderteleporter.EnderTeleporter;
import cc.spea.enderteleporter.command.ModCommands;
import cc.spea.enderteleporter.data.TeleporterData;
import cc.spea.enderteleporter.data.TeleporterManager;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = EnderTeleporter.MODID)
public class ModEvents {

    @SubscribeEvent
    public static void onCommandsRegister(RegisterCommandsEvent event) {
        ModCommands.register(event);
    }

    /**
     * With LOWEST priority and the cancellation check, this handler runs after others and does
     * nothing if one of them has already cancelled the death.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.isCanceled() || !(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        TeleporterManager manager = TeleporterManager.get(player.m_284548_());
        Optional<TeleporterData> deathTeleporterOpt = manager.getDeathTeleporterData(player.m_20148_());

        if (deathTeleporterOpt.isPresent()) {
            TeleporterData data = deathTeleporterOpt.get();
            ServerLevel targetLevel = player.m_20194_().m_129880_(data.dimension());
            BlockPos targetPos = data.pos();

            // If the target level can't be found or the block at the position is no longer the
            // teleporter block, the link is dropped and the death goes ahead.
            if (targetLevel == null || !targetLevel.m_8055_(targetPos).m_60713_(EnderTeleporter.ENDER_TELEPORTER_BLOCK.get())) {
                manager.clearDeathTeleporter(player.m_20148_());
                return;
            }

            // Cancelling the event is what stops the death; the steps after it act on the
            // surviving player.
            event.setCanceled(true);

            player.m_21153_(1.0F);
            player.m_21219_();

            // Durations are in ticks, 900, 100 and 800, with amplifiers 1, 1 and 0.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0));

            player.m_9236_().m_7605_(player, (byte)35);
            // In the teleport below, x and z are offset by 0.5 and y by 1.0, which places the
            // player at the horizontal centre of the block, one block above it.
            player.m_20334_(0, 0, 0);
            // 現在の向きを渡して、プレイヤーの回転を保持します。
            player.m_8999_(targetLevel, targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 1.0, targetPos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());


            // Clearing the link after a successful save makes each link single-use.
            manager.clearDeathTeleporter(player.m_20148_());
            player.m_5661_(Component.m_237115_("message.enderteleporter.saved").m_130940_(ChatFormatting.GOLD), true);
        }
    }
}
