// Stand-in for Minecraft's ListTag: a plain list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() {
        return 9;
    }

    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public JsonElement toJson() {
        JsonArray json = new JsonArray();
        forEach(tag -> json.add(tag.toJson()));
        return json;
    }
}
