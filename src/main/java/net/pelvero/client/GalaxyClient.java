/*
 * Client entry point that loads the settings into the static config first, so config is set before
 * the other steps run. It then starts PresenceClient, registers a menu key binding and attaches
 * the HUD element. One end-of-tick handler swaps certain vanilla screens for the Galaxy ones,
 * records when a world session starts, drives PresenceClient.tick and handles menu key presses.
 */
package net.pelvero.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.pelvero.client.internal.GalaxyModMenuScreen;
import net.pelvero.client.internal.HudRenderer;
import net.pelvero.client.internal.HudEditorScreen;
import net.pelvero.client.internal.GalaxyPauseScreen;
import net.pelvero.client.internal.GalaxyTitleScreen;
import net.pelvero.client.internal.PresenceClient;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_433;
import net.minecraft.class_442;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class GalaxyClient implements ClientModInitializer {
    public static final Logger LOG = LoggerFactory.getLogger("GalaxyClient");
    public static ClientConfig config; public static long sessionStart = 0;
    /**
     * Holds whether a world was loaded on the previous tick, so a session start is detected only
     * on the change from no world to a loaded one.
     */
    private boolean inWorld = false;

    @Override public void onInitializeClient() {
        config = ClientConfig.load();
        PresenceClient.init();
        class_304.class_11900 category = class_304.class_11900.method_74698(class_2960.method_60655("galaxyclient", "client"));
        // 344 = GLFW Right Shift
        class_304 menuKey = KeyBindingHelper.registerKeyBinding(new class_304("key.galaxyclient.menu", class_3675.class_307.field_1668, 344, category));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The class_433 is wrapped rather than dropped because GalaxyPauseScreen presses its
            // buttons later. Both checks run every tick, so a class_433 (when method_53558 is
            // true) or a class_442 is replaced at the end of any tick in which it is showing.
            if (client.field_1755 instanceof class_433 menu && menu.method_53558()) client.method_1507(new GalaxyPauseScreen(menu));
            if (client.field_1755 instanceof class_442) client.method_1507(new GalaxyTitleScreen());
            // sessionStart is reset only on the first tick with a world, because inWorld is
            // updated after the check. If a world appears on tick 100, tick 101 already sees
            // inWorld true and keeps the time taken on tick 100.
            if (client.field_1687 != null && !inWorld) sessionStart = System.nanoTime(); inWorld = client.field_1687 != null;
            PresenceClient.tick();
            // Drains every queued press; a press closes an open GalaxyModMenuScreen, and opens a new
            // one only when no other screen is showing.
            while (menuKey.method_1436()) { if (client.field_1755 instanceof GalaxyModMenuScreen menu) menu.method_25419(); else if (client.field_1755 == null) client.method_1507(new GalaxyModMenuScreen(null)); }
        });
        // Attached before the vanilla chat element, so chat is drawn over this HUD.
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, class_2960.method_60655("galaxyclient", "hud"), (g, tick) -> render(g));
        LOG.info("Galaxy Client 0.9.4 loaded for Minecraft 1.21.11");
    }

    private void render(class_332 g) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn without a player, while field_1842 is set, or while a HudEditorScreen is
        // open.
        if (client.field_1724 == null || client.field_1690.field_1842 || client.field_1755 instanceof HudEditorScreen) return;
        HudRenderer.render(g, false);
    }
}
