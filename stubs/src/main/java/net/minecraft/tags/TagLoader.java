// Stand-in of Minecraft: reads tag files from the classpath, merging the files of every jar.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.Identifier;

/**
 * Results are cached and never reloaded, unlike Minecraft, which rebuilds tags when data reloads.
 */
final class TagLoader {
    private static final Map<String, Set<Identifier>> CACHE = new ConcurrentHashMap<>();

    private TagLoader() {
    }

    static Set<Identifier> members(String registryPath, Identifier tag) {
        String cacheKey = registryPath + "/" + tag;
        Set<Identifier> cached = CACHE.get(cacheKey);
        if (cached == null) {
            cached = load(registryPath, tag, new HashSet<>());
            CACHE.put(cacheKey, cached);
        }
        return cached;
    }

    private static Set<Identifier> load(String registryPath, Identifier tag, Set<Identifier> visiting) {
        Set<Identifier> result = new LinkedHashSet<>();
        if (!visiting.add(tag)) {
            throw new IllegalStateException("Tag cycle through " + tag);
        }
        String resource = "data/" + tag.getNamespace() + "/tags/" + registryPath + "/" + tag.getPath() + ".json";
        try {
            Enumeration<URL> urls = TagLoader.class.getClassLoader().getResources(resource);
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) {
                        result.clear();
                    }
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        // The required flag of object entries is ignored and ids are never checked
                        // against the registry; Minecraft skips missing optional entries and
                        // rejects tags with missing required ones.
                        String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (entry.startsWith("#")) {
                            result.addAll(load(registryPath, Identifier.parse(entry.substring(1)), visiting));
                        } else {
                            result.add(Identifier.parse(entry));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        visiting.remove(tag);
        return result;
    }
}
