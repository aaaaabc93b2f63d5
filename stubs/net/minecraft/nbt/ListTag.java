// Stand-in for Minecraft's ListTag: a plain JSON array of tags.
package net.minecraft.nbt;

import com.google.gson.JsonArray;

public class ListTag implements Tag {
    private final JsonArray json;

    public ListTag() {
        this(new JsonArray());
    }

    public ListTag(JsonArray json) {
        this.json = json;
    }

    @Override
    public JsonArray json() {
        return json;
    }

    public boolean add(Tag tag) {
        json.add(tag.json());
        return true;
    }

    public int size() {
        return json.size();
    }

    public CompoundTag m_128728_(int index) {
        // An out-of-range index throws here, where Minecraft gives an empty compound.
        return json.get(index).isJsonObject() ? new CompoundTag(json.get(index).getAsJsonObject()) : new CompoundTag();
    }
}
