/*
 * Holds the client's settings as public fields that Gson writes to and reads from a pretty-printed
 * JSON file in the Fabric config directory. load returns a clamped instance or the defaults, save
 * writes the current object back, and placement gives each HUD id a default position the first
 * time that id is asked for.
 */
package net.pelvero.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

public final class ClientConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("galaxy-client.json");
    public boolean hudEnabled = false; public boolean watermark = false; public boolean reducedMotion = false;
    public boolean fps = true, coordinates = true, ping = true, keystrokes = true, durability = true;
    public boolean clock = false, session = true, speed = false, compass = false, rightSide = false;
    public boolean bottomSide = false, panel = true; public float hudOpacity = .32f, menuOpacity=.55f;
    public Set<String> favorites = new HashSet<>(); public boolean snapHud = true; public Map<String, Placement> layout = new HashMap<>(); public int margin = 12; public int accent = 0xFFBE94FF;
    public static final class Placement { public float x, y; public float scale = .85f; public Placement(){} public Placement(float x,float y){this.x=x;this.y=y;} }
    /**
     * Recreates layout when the JSON held null for it. computeIfAbsent stores the default, so
     * later calls return the same Placement and changes to it are kept by save. An id not in the
     * switch, such as "speed", gets (.770, .230).
     */
    public Placement placement(String id) { if(layout==null)layout=new HashMap<>(); return layout.computeIfAbsent(id, k->switch(k){case "coordinates"->new Placement(.025f,.120f);case "ping"->new Placement(.025f,.195f);case "durability"->new Placement(.025f,.270f);case "keystrokes"->new Placement(.025f,.480f);case "session"->new Placement(.770f,.120f);case "clock"->new Placement(.770f,.045f);case "fps"->new Placement(.025f,.045f);default->new Placement(.770f,.230f);});}

    public static ClientConfig load() {
        try {
            if (Files.exists(FILE)) {
                ClientConfig c = GSON.fromJson(Files.readString(FILE), ClientConfig.class);
                // Out-of-range values are pulled back into range: margin to 4..80 (100 becomes
                // 80), hudOpacity to 0..0.9, menuOpacity to .25..0.95.
                if (c != null) { c.margin=Math.max(4,Math.min(80,c.margin)); c.hudOpacity=Math.clamp(c.hudOpacity,0f,.9f); c.menuOpacity=Math.clamp(c.menuOpacity,.25f,.95f); return c; }
            }
        } catch (Exception e) { GalaxyClient.LOG.warn("Could not load Galaxy settings; defaults used", e); }
        return new ClientConfig();
    }
    public void save() { try { Files.createDirectories(FILE.getParent()); Files.writeString(FILE, GSON.toJson(this)); } catch (Exception e) { GalaxyClient.LOG.warn("Could not save Galaxy settings", e); } }
}
