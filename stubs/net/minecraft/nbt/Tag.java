// Stand-in for Minecraft's Tag: a saved value, kept as its JSON form.
package net.minecraft.nbt;

import com.google.gson.JsonElement;

public interface Tag {
    JsonElement json();

    /** 10 for a compound, 9 for a list, 8 for a string, 3 for a number. */
    static int idOf(JsonElement json) {
        return json.isJsonObject() ? 10 : json.isJsonArray() ? 9 : json.getAsJsonPrimitive().isString() ? 8 : 3;
    }
}
