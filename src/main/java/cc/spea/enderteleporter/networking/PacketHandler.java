/*
 * Registers two message types on one Forge SimpleChannel and wraps sending to the server or to one
 * player. Client and server accept each other only when each reports protocol "1". register must
 * run before either helper sends anything, and both sides must register in the same order, because
 * that order fixes the numeric ids.
 */
package cc.spea.enderteleporter.networking;

import cc.spea.enderteleporter.EnderTeleporter;
import cc.spea.enderteleporter.networking.packets.C2S_TeleportPacket;
import cc.spea.enderteleporter.networking.packets.S2C_OpenScreenPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel: each packet with its encoder, decoding constructor and handler.
 */
public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(EnderTeleporter.MODID, "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        int id = 0;
        // The post-increment gives the open-screen message id 0 and the teleport message id 1, so
        // swapping these two lines changes the ids on the wire.
        INSTANCE.registerMessage(id++, S2C_OpenScreenPacket.class, S2C_OpenScreenPacket::toBytes, S2C_OpenScreenPacket::new, S2C_OpenScreenPacket::handle);
        INSTANCE.registerMessage(id++, C2S_TeleportPacket.class, C2S_TeleportPacket::toBytes, C2S_TeleportPacket::new, C2S_TeleportPacket::handle);
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
