// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    /**
     * Every level shares the server's one storage, while in Minecraft each dimension keeps its
     * own.
     */
    public DimensionDataStorage m_8895_() {
        return server.getDataStorage();
    }

    /**
     * Only each block's id is written, so loading restores default states and drops all state
     * properties.
     */
    public void saveBlocks(File file) throws IOException {
        List<String> lines = new ArrayList<>();
        blocks.forEach((pos, state) -> lines.add(pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " " + state.m_60734_().getId()));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), lines);
    }

    public void loadBlocks(File file) throws IOException {
        if (!file.exists()) {
            return;
        }
        Registry<Block> registry = Registry.of(ForgeRegistries.BLOCKS);
        for (String line : Files.readAllLines(file.toPath())) {
            String[] parts = line.split(" ");
            setBlock(new BlockPos(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])),
                    registry.get(ResourceLocation.parse(parts[3])).defaultBlockState());
        }
    }
}
