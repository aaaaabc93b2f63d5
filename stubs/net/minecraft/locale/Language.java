// Stand-in for Minecraft's Language: the en_us translations of every assets/<ns>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

    private Language() {
    }

    /** The translation of the key with each %s filled in turn; the key itself when there is none. */
    public static String format(String key, Object... args) {
        String pattern = translations().getOrDefault(key, key);
        try {
            return String.format(pattern, args);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                // Each classpath root that holds assets/ is searched for its namespaces' en_us.json.
                for (URL assets : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    try (Stream<Path> files = Files.walk(Paths.get(assets.toURI()), 3)) {
                        for (Path file : files.filter(p -> p.endsWith(Paths.get("lang", "en_us.json"))).toList()) {
                            try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
                                JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                        .forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
                            }
                        }
                    }
                }
            } catch (IOException | java.net.URISyntaxException e) {
                throw new IllegalStateException("Cannot read the lang files", e);
            }
        }
        return translations;
    }
}
