// Stand-in for Minecraft's CompoundTag: named values (strings, ints and nested tags) in a plain map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public Tag m_128365_(String key, Tag tag) {
        values.put(key, tag);
        return tag;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public int getInt(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** The list under the key when its elements are of the given type (or it is empty), else a new empty list. */
    public ListTag m_128437_(String key, int elementType) {
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == elementType)) {
            return list;
        }
        return new ListTag();
    }

    public Set<String> m_128431_() {
        return values.keySet();
    }

    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        values.forEach((key, value) -> json.add(key, value instanceof Tag t ? t.toJson()
                : value instanceof Integer i ? new JsonPrimitive(i) : new JsonPrimitive((String) value)));
        return json;
    }

    public static CompoundTag fromJson(JsonObject json) {
        CompoundTag tag = new CompoundTag();
        json.entrySet().forEach(e -> tag.values.put(e.getKey(), readValue(e.getValue())));
        return tag;
    }

    static Object readValue(JsonElement json) {
        if (json.isJsonObject()) {
            return fromJson(json.getAsJsonObject());
        }
        if (json.isJsonArray()) {
            ListTag list = new ListTag();
            json.getAsJsonArray().forEach(element -> list.add((Tag) readValue(element)));
            return list;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        return primitive.isNumber() ? (Object) primitive.getAsInt() : primitive.getAsString();
    }
}
