// Stand-in for Minecraft's CompoundTag: named values in a plain JSON object.
package net.minecraft.nbt;

import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CompoundTag implements Tag {
    private final JsonObject json;

    public CompoundTag() {
        this(new JsonObject());
    }

    public CompoundTag(JsonObject json) {
        this.json = json;
    }

    @Override
    public JsonObject json() {
        return json;
    }

    public void m_128359_(String key, String value) {
        json.addProperty(key, value);
    }

    public void putInt(String key, int value) {
        json.addProperty(key, value);
    }

    public Tag m_128365_(String key, Tag tag) {
        json.add(key, tag.json());
        // Returns the tag just stored, whereas Minecraft's CompoundTag returns the tag it
        // replaced, or null.
        return tag;
    }

    public String m_128461_(String key) {
        return json.has(key) && Tag.idOf(json.get(key)) == 8 ? json.get(key).getAsString() : "";
    }

    public int getInt(String key) {
        return json.has(key) && Tag.idOf(json.get(key)) == 3 ? json.get(key).getAsInt() : 0;
    }

    public CompoundTag m_128469_(String key) {
        return json.has(key) && json.get(key).isJsonObject() ? new CompoundTag(json.getAsJsonObject(key)) : new CompoundTag();
    }

    /** A new empty list unless the elements are of that type. */
    public ListTag m_128437_(String key, int elementType) {
        JsonElement list = json.get(key);
        if (list != null && list.isJsonArray() && (list.getAsJsonArray().isEmpty() || Tag.idOf(list.getAsJsonArray().get(0)) == elementType)) {
            return new ListTag(list.getAsJsonArray());
        }
        return new ListTag();
    }

    public Set<String> m_128431_() {
        return json.keySet();
    }
}
