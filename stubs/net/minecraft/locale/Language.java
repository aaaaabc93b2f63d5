// Stand-in for Minecraft's Language: every assets/<ns>/lang/en_us.json.
package net.minecraft.locale;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

public final class Language {
    private static Map<String, String> translations;

    /** The key itself when it has no translation. */
    public static synchronized String format(String key, Object... args) {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                for (URL assets : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    try (Stream<Path> files = Files.walk(Paths.get(assets.toURI()), 3)) {
                        // Only the en_us files are read, whereas Minecraft loads the chosen
                        // language over en_us.
                        for (Path file : files.filter(p -> p.endsWith("lang/en_us.json")).toList()) {
                            JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
                                    .forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the lang files", e);
            }
        }
        String pattern = translations.getOrDefault(key, key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }
}
