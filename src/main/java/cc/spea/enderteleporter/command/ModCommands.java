/*
 * Registers an "enders list" chat command that shows the calling player each teleporter in their
 * personal list, nearest first. executeListCommand gets the list from TeleporterManager and pairs
 * each entry with a squared distance from getEffectiveDistanceSq. It then sorts the entries in
 * ascending order and adds one formatted line per entry to a single message. getDimensionName
 * supplies the dimension label shown on each line.
 */
package cc.spea.enderteleporter.command;

import cc.spea.enderteleporter.data.TeleporterData;
import cc.spea.enderteleporter.data.TeleporterManager;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;

public class ModCommands {

    /**
     * Pairs each teleporter with its squared distance, so the distance is worked out once per
     * entry and not again on every comparison during the sort.
     */
    private record TeleporterWithDistance(TeleporterData data, double distanceSq) {}

    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The literal "list" nests under "enders", so the full command is "enders list" and it
        // takes no arguments.
        dispatcher.register(Commands.m_82127_("enders")
                .then(Commands.m_82127_("list")
                        .executes(ModCommands::executeListCommand)));
    }

    private static int executeListCommand(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().m_81375_();
        TeleporterManager manager = TeleporterManager.get(player.m_284548_());

        Collection<TeleporterData> playerTeleporters = manager.getPlayerTeleporters(player.m_20148_());

        // An empty result also covers a player who was never recorded, because the manager returns
        // an empty list for them; both paths return 1.
        if (playerTeleporters.isEmpty()) {
            player.m_213846_(Component.m_237113_("You have not discovered any Ender Teleporters. Interact with one to add it to your list.")
                    .m_130940_(ChatFormatting.YELLOW));
            return 1;
        }

        // Ascending order puts the closest teleporter first, and entries that carry
        // Double.MAX_VALUE sort after all others.
        List<TeleporterWithDistance> sortedTeleporters = playerTeleporters.stream()
                .map(data -> new TeleporterWithDistance(data, getEffectiveDistanceSq(player, data)))
                .sorted(Comparator.comparingDouble(TeleporterWithDistance::distanceSq))
                .collect(Collectors.toList());

        MutableComponent message = Component.m_237113_("--- Your Ender Teleporters (closest first) ---").m_130940_(ChatFormatting.GOLD);

        for (TeleporterWithDistance teleporter : sortedTeleporters) {
            TeleporterData data = teleporter.data();
            BlockPos pos = data.pos();
            // The int cast truncates the square root: a squared distance of 150 gives 12.24 and
            // prints "12 blocks away". The MAX_VALUE marker prints "distance unknown" instead.
            String distance = teleporter.distanceSq == Double.MAX_VALUE ? "distance unknown" : (int) Math.sqrt(teleporter.distanceSq) + " blocks away";

            MutableComponent line = Component.m_237113_("\n- ")
                    .m_7220_(Component.m_237113_(data.name()).m_130940_(ChatFormatting.AQUA))
                    .m_7220_(Component.m_237113_(String.format(" at [%d, %d, %d] in %s (%s)",
                            pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), getDimensionName(data.dimension()), distance)).m_130940_(ChatFormatting.GRAY));
            // Every line is appended to one component, so the player receives a single chat
            // message under the gold heading.
            message.m_7220_(line);
        }

        player.m_213846_(message);

        return 1;
    }

    /**
     * Plain squared distance when both share a dimension; x and z are scaled by 8 only between
     * Level.f_46428_ and Level.f_46429_; any other pairing returns Double.MAX_VALUE as an
     * "unknown" marker.
     */
    private static double getEffectiveDistanceSq(ServerPlayer player, TeleporterData teleporter) {
        ResourceKey<Level> playerDim = player.m_9236_().m_46472_();
        ResourceKey<Level> teleporterDim = teleporter.dimension();
        Vec3 playerPos = player.m_20182_();
        Vec3 teleporterPos = Vec3.m_82512_(teleporter.pos());

        if (playerDim.equals(teleporterDim)) {
            return playerPos.m_82557_(teleporterPos);
        }

        if (playerDim.equals(Level.f_46428_) && teleporterDim.equals(Level.f_46429_)) {
            // Only x and z are scaled and y is kept as it is, so a teleporter at x=100 in f_46429_
            // is compared as if it stood at x=800.
            Vec3 scaledTeleporterPos = new Vec3(teleporterPos.f_82479_ * 8.0, teleporterPos.f_82480_, teleporterPos.f_82481_ * 8.0);
            return playerPos.m_82557_(scaledTeleporterPos);
        }

        if (playerDim.equals(Level.f_46429_) && teleporterDim.equals(Level.f_46428_)) {
            // The reverse pairing divides x and z by 8, so x=800 is compared as x=100.
            Vec3 scaledTeleporterPos = new Vec3(teleporterPos.f_82479_ / 8.0, teleporterPos.f_82480_, teleporterPos.f_82481_ / 8.0);
            return playerPos.m_82557_(scaledTeleporterPos);
        }

        return Double.MAX_VALUE;
    }

    private static String getDimensionName(ResourceKey<Level> dimensionKey) {
        // Builds a label by turning underscores into spaces and upper-casing the result, so
        // "abc_def" is shown as "ABC DEF".
        return dimensionKey.m_135782_().m_135815_().replace("_", " ").toUpperCase();
    }
}
