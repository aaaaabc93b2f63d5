// Stand-in for Minecraft's client, with its integrated server.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    private static Minecraft instance;

    /** In this one-process stand-in the client's player is the server's player itself. */
    public ServerPlayer f_91074_;
    public final Options f_91066_ = new Options();
    public final Font font = new Font();
    private final User user;
    private final RandomSource random = new RandomSource(System.nanoTime());
    private Screen screen;
    private MinecraftServer server;

    private Minecraft(User user) {
        this.user = user;
    }

    public static synchronized Minecraft m_91087_() {
        if (instance == null) {
            instance = new Minecraft(new User("Dev"));
        }
        return instance;
    }

    public User m_91094_() {
        return user;
    }

    public Screen getScreen() {
        return screen;
    }

    public void m_91152_(Screen newScreen) {
        this.screen = newScreen;
        if (newScreen != null) {
            // Screens always get 427 by 240 here instead of the window's scaled size, and the old
            // screen gets no removed() call.
            newScreen.init(this, 427, 240);
        }
    }

    public MinecraftServer startIntegratedServer(File worldFolder) throws Exception {
        ModLoader.load(Dist.CLIENT);
        server = new MinecraftServer(worldFolder);
        server.start();
        f_91074_ = server.join(user.m_92546_());
        return server;
    }

    public void stopIntegratedServer() throws IOException {
        m_91152_(null);
        server.stop();
        server = null;
        f_91074_ = null;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public void tick() {
        Level level = f_91074_.m_9236_();
        BlockPos center = f_91074_.m_20183_();
        for (Map.Entry<BlockPos, BlockState> block : Map.copyOf(level.getBlocks()).entrySet()) {
            // Animates every block within 16 blocks once per tick, whereas the real client samples
            // random positions around the player.
            if (block.getKey().m_123331_(center) <= 16 * 16) {
                block.getValue().m_60734_().m_214162_(block.getValue(), level, block.getKey(), random);
            }
        }
    }
}
