// Stand-in for Minecraft's registries: location to object, per registry key.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new ConcurrentHashMap<>();

    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        // Any key yields a registry, made empty on first use, unlike Minecraft's fixed registries.
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>());
    }

    public <V extends T> V register(ResourceLocation location, V value) {
        if (entries.putIfAbsent(location, value) != null) {
            throw new IllegalStateException("Duplicate registration " + location);
        }
        return value;
    }

    public T get(ResourceLocation location) {
        return entries.get(location);
    }

    public ResourceLocation getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Map<ResourceLocation, T> entries() {
        return new LinkedHashMap<>(entries);
    }
}
