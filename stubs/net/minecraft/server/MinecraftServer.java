// Stand-in for Minecraft's integrated MinecraftServer over a world folder.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

public class MinecraftServer {
    private final File worldFolder;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final DimensionDataStorage dataStorage;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /**
     * Only the overworld, nether and end are made here; Minecraft also loads dimensions that
     * datapacks define.
     */
    public MinecraftServer(File worldFolder) {
        this.worldFolder = worldFolder;
        this.dataStorage = new DimensionDataStorage(new File(worldFolder, "data"));
        for (ResourceKey<Level> key : new ResourceKey[] { Level.f_46428_, Level.f_46429_, Level.END }) {
            levels.put(key, new ServerLevel(this, key));
        }
    }

    /**
     * Blocks come from one text file per dimension rather than Minecraft's region files, and
     * commands are registered before ServerStartingEvent.
     */
    public void start() throws IOException {
        for (ServerLevel level : levels.values()) {
            level.loadBlocks(blocksFile(level));
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    public void stop() throws IOException {
        dataStorage.save();
        for (ServerLevel level : levels.values()) {
            level.saveBlocks(blocksFile(level));
        }
    }

    private File blocksFile(ServerLevel level) {
        return new File(worldFolder, "blocks/" + level.m_46472_().m_135782_().m_135815_() + ".txt");
    }

    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(m_129783_(), name);
        // Players always appear at this fixed point, not at the world's spawn.
        player.m_6021_(0.5, 64, 0.5);
        return player;
    }

    public int runCommand(ServerPlayer player, String command) throws CommandSyntaxException {
        return dispatcher.execute(command, new CommandSourceStack(player));
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }
}
