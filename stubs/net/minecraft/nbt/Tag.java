// Stand-in for Minecraft's Tag: a saved value that knows its type id (8 string, 9 list, 10 compound) and its JSON form.
package net.minecraft.nbt;

import com.google.gson.JsonElement;

public interface Tag {
    byte getId();

    JsonElement toJson();
}
