package net.minecraft;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's text component: a literal or a translation key, a style and appended
 * parts. Keys are read from every assets/NAMESPACE/lang/en_us.json on the classpath.
 */
public class class_2561 {
    private static Map<String, String> lang;
    private final String literal, key; private class_2583 style = class_2583.field_24360; private final List<class_2561> siblings = new ArrayList<>();
    private class_2561(String literal, String key) { this.literal = literal; this.key = key; }
    public static class_2561 method_43470(String literal) { return new class_2561(literal, null); }
    public static class_2561 method_43471(String key) { return new class_2561(null, key); }
    public static class_2561 method_43473() { return new class_2561("", null); }
    public class_2561 method_10852(class_2561 text) { siblings.add(text); return this; }
    public class_2561 method_27693(String text) { return method_10852(method_43470(text)); }
    public class_2561 method_27696(class_2583 style) { this.style = style; return this; }
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? literal : translations().getOrDefault(key, key));
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    /**
     * Always English, loaded once on first use and kept for the life of the process. The game
     * reloads its language with resource packs and the chosen locale. A key defined in two
     * namespaces here keeps the value read last.
     */
    private static synchronized Map<String, String> translations() {
        if (lang != null) return lang;
        lang = new HashMap<>();
        try {
            for (var url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("assets"))) {
                URI uri = url.toURI(); Path assets;
                try { assets = Path.of(uri); } catch (FileSystemNotFoundException e) { assets = FileSystems.newFileSystem(uri, Map.of()).getPath("assets"); }
                try (var namespaces = Files.list(assets)) {
                    for (Path file : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                        try (Reader in = Files.newBufferedReader(file)) { lang.putAll(new Gson().<Map<String, String>>fromJson(in, Map.class)); }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) { throw new IllegalStateException(e); }
        return lang;
    }
}
