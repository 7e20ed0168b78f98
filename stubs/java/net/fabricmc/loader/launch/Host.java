package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_433;
import net.minecraft.class_442;
import net.minecraft.class_5498;
import net.minecraft.class_8710;

/**
 * Stand-in for the game launched with Fabric Loader. It reads fabric.mod.json from the classpath,
 * calls each client entrypoint, opens the vanilla title screen, then runs one command a line from
 * standard input until quit or the end of input.
 */
public final class Host {
    private static class_310 client;
    private static int mouseX, mouseY;

    /**
     * Only --gameDir and --username pairs are read, and commands then come from standard input. No
     * window or game loop runs, so the game advances through the tick and key commands.
     */
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(""); String username = "Player";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
            if (args[i].equals("--username")) username = args[i + 1];
        }
        start(gameDir, username);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; client.running && (line = in.readLine()) != null; ) run(line);
    }

    public static class_310 start(Path gameDir, String username) throws Exception {
        // Every static registry is emptied first, so a second start in the same process begins as
        // empty as the first; Fabric Loader starts once per process.
        for (var event : new List<?>[] {ClientTickEvents.END_CLIENT_TICK.handlers, ClientPlayConnectionEvents.JOIN.handlers, ClientPlayConnectionEvents.DISCONNECT.handlers, class_304.ALL}) event.clear();
        PayloadTypeRegistry.playC2S().codecs.clear(); PayloadTypeRegistry.playS2C().codecs.clear(); ClientPlayNetworking.RECEIVERS.clear(); HudElementRegistry.reset();
        FabricLoader.getInstance().gameDir = gameDir.toAbsolutePath();
        client = new class_310(gameDir.toFile(), username);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                var entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                // Only client entrypoints written as class-name strings are run; Fabric Loader
                // also runs main entrypoints first and accepts entries given as objects with an
                // adapter.
                if (entrypoints != null && entrypoints.has("client")) for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
                    ((ClientModInitializer) loader.loadClass(entry.getAsString()).getConstructor().newInstance()).onInitializeClient();
                }
            }
        }
        client.method_1507(new class_442());
        return client;
    }

    /** Runs one command of the host; a command that fails prints why and the host goes on. */
    public static void run(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            if (client.field_1755 == null && List.of("click", "press", "drag", "release", "scroll", "type").contains(a[0])) { System.out.println("no screen"); return; }
            switch (a[0]) {
                case "tick" -> { for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) client.tick(); }
                case "render" -> client.render(mouseX, mouseY);
                case "screen" -> screen();
                case "size" -> { client.method_22683().width = Integer.parseInt(a[1]); client.method_22683().height = Integer.parseInt(a[2]); if (client.field_1755 != null) client.field_1755.init(client, client.method_22683().width, client.method_22683().height); }
                case "move" -> move(a);
                case "click" -> { class_11909 click = move(a); client.field_1755.method_25402(click, false); if (client.field_1755 != null) client.field_1755.method_25406(click); }
                case "press" -> client.field_1755.method_25402(move(a), false);
                case "drag" -> { int fromX = mouseX, fromY = mouseY; client.field_1755.method_25403(move(a), mouseX - fromX, mouseY - fromY); }
                case "release" -> client.field_1755.method_25406(move(a));
                case "scroll" -> client.field_1755.method_25401(Double.parseDouble(a[1]), Double.parseDouble(a[2]), 0, Double.parseDouble(a[3]));
                case "key" -> key(Integer.parseInt(a[1]));
                case "hold", "let" -> { for (class_304 binding : class_304.ALL) if (binding.code == Integer.parseInt(a[1])) binding.set(a[0].equals("hold")); }
                case "type" -> { for (char c : line.trim().substring(4).trim().toCharArray()) client.field_1755.charTyped(c); }
                case "join" -> client.join(a.length > 1 ? a[1] : "localhost");
                case "leave" -> client.leave();
                case "player" -> {
                    var player = client.field_1724;
                    player.x = Double.parseDouble(a[1]); player.y = Double.parseDouble(a[2]); player.z = Double.parseDouble(a[3]); player.yaw = Float.parseFloat(a[4]);
                    if (a.length > 7) player.velocity = new class_243(Double.parseDouble(a[5]), Double.parseDouble(a[6]), Double.parseDouble(a[7]));
                }
                case "equip" -> { for (class_1304 slot : class_1304.values()) if (slot.method_5923().equals(a[1])) client.field_1724.equipment.put(slot, new class_1799(new class_1792(a[1] + " item"), Integer.parseInt(a[2]), Integer.parseInt(a[3]))); }
                case "latency" -> client.method_1562().method_2871(client.field_1724.method_5667()).latency = Integer.parseInt(a[1]);
                case "roster" -> ClientPlayNetworking.receive(new class_8710.class_9154<>(class_2960.method_60655("galaxy", "roster")), line.trim().substring(6).trim());
                case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
                case "perspective" -> client.field_1690.perspective = a[1].equals("first") ? class_5498.FIRST_PERSON : class_5498.THIRD_PERSON;
                case "quit" -> client.method_1592();
                default -> System.out.println("unknown command: " + a[0]);
            }
        } catch (RuntimeException e) {
            System.out.println("error: " + line.trim() + ": " + e);
        }
    }

    private static class_11909 move(String[] a) {
        mouseX = Integer.parseInt(a[1]); mouseY = Integer.parseInt(a[2]);
        return new class_11909(mouseX, mouseY, a.length > 3 ? Integer.parseInt(a[3]) : 0);
    }

    /**
     * To the open screen; else Escape in a world opens the full pause menu; else to the key
     * bindings. Then one tick, in which the game reads the bindings.
     */
    private static void key(int code) {
        if (client.field_1755 != null) client.field_1755.method_25404(new class_11908(code));
        else if (code == 256 && client.field_1687 != null) client.method_1507(new class_433(true));
        else for (class_304 binding : class_304.ALL) if (binding.code == code) { binding.set(true); binding.set(false); }
        client.tick();
    }

    private static void screen() {
        var screen = client.field_1755;
        if (screen == null) { System.out.println("no screen"); return; }
        System.out.println(screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\"");
        for (var child : screen.method_25396()) if (child instanceof class_339 w) {
            System.out.println("  " + w.getClass().getSimpleName() + " \"" + w.method_25369().getString() + "\" " + w.method_46426() + " " + w.method_46427() + " " + w.method_25368() + " " + w.method_25364() + (w.field_22763 ? " active" : " inactive") + " tooltip \"" + w.tooltip() + "\"");
        }
    }
}
