/*
 * Starts an integrated server on a fresh JUnit temporary folder before each test and stops it
 * afterwards, so no world state carries over between tests. Helpers place teleporters from named
 * or unnamed stacks, use a block as the player, and read the teleporter manager, the player's
 * sorted teleporter names and recent chat lines.
 */
package cc.spea.enderteleporter;

import cc.spea.enderteleporter.data.TeleporterManager;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

public abstract class GameTest {
    @TempDir
    protected File world;
    protected final Minecraft mc = Minecraft.m_91087_();
    protected MinecraftServer server;
    protected ServerPlayer player;

    @BeforeEach
    void startServer() throws Exception {
        server = mc.startIntegratedServer(world);
        // Read after the start, since starting the server sets the client's player and stopping
        // clears it.
        player = mc.f_91074_;
    }

    @AfterEach
    void stopServer() throws Exception {
        mc.stopIntegratedServer();
    }

    protected BlockPos place(String name, ResourceKey<Level> dimension, int x, int y, int z) {
        ItemStack stack = new ItemStack(EnderTeleporter.ENDER_TELEPORTER_BLOCK_ITEM.get());
        if (name != null) {
            stack.setHoverName(Component.m_237113_(name));
        }
        ((BlockItem) stack.getItem()).place(player, server.m_129880_(dimension), new BlockPos(x, y, z), stack);
        // The returned position is rebuilt from the arguments; the result of place is ignored.
        return new BlockPos(x, y, z);
    }

    protected InteractionResult use(BlockPos pos) {
        BlockState state = player.m_9236_().m_8055_(pos);
        // Uses the player's current level, so the player must first be moved into the dimension of
        // the block being used.
        return state.m_60734_().m_6227_(state, player.m_9236_(), pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos), pos));
    }

    protected TeleporterManager manager() {
        // Always taken from the same level, m_129783_, whatever dimension a teleporter is in.
        return TeleporterManager.get(server.m_129783_());
    }

    protected List<String> names() {
        return manager().getPlayerTeleporters(player.m_20148_()).stream().map(t -> t.name()).sorted().toList();
    }

    protected String message(int fromLast) {
        // 0 is the newest message, 1 the one before it.
        return player.getMessages().get(player.getMessages().size() - 1 - fromLast);
    }
}
