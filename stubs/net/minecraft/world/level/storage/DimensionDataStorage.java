// Stand-in for Minecraft's DimensionDataStorage: <world>/data/<name>.dat as JSON.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import com.google.gson.JsonParser;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final File dataFolder;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData cached = cache.get(name);
        if (cached == null) {
            File file = new File(dataFolder, name + ".dat");
            try {
                // Reads the file as plain JSON text and save writes it back the same way, unlike
                // Minecraft, which keeps each entry as compressed NBT.
                cached = file.exists()
                        ? load.apply(new CompoundTag(JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject()))
                        : create.get();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
            cache.put(name, cached);
        }
        return (T) cached;
    }

    public void save() throws IOException {
        dataFolder.mkdirs();
        for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
            if (entry.getValue().isDirty()) {
                CompoundTag tag = entry.getValue().m_7176_(new CompoundTag());
                Files.writeString(new File(dataFolder, entry.getKey() + ".dat").toPath(), tag.json().toString());
                entry.getValue().setDirty(false);
            }
        }
    }
}
