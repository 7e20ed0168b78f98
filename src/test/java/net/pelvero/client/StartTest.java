/*
 * Checks what one start of the client sets up and how the settings text handed to Game.start is
 * read. A start with null must print the load line, bind the menu key and put the mod's HUD layer
 * first. It must also register one payload each way with one receiver, use the default settings
 * and replace the title screen on the first tick. Settings that are not JSON fall back to defaults
 * with a message, and out-of-range values are clamped. Settings changed through the menus must be
 * the ones read back after Game.restart.
 */
package net.pelvero.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_304;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test void startsFromModJsonAndReplacesTitleScreen() throws Exception {
        String out = Game.start(null);
        assertTrue(out.contains("Galaxy Client 0.9.4 loaded for Minecraft 1.21.11"), out);
        // KeyBindingHelper adds to class_304.ALL, so the menu binding must be found there with
        // code 344, right shift.
        assertTrue(class_304.ALL.stream().anyMatch(key -> key.id.equals("key.galaxyclient.menu") && key.code == 344));
        // The registry starts with only the chat layer, so a layer attached before chat lands at
        // index 0.
        assertEquals("galaxyclient:hud", HudElementRegistry.LAYERS.get(0).getKey().toString());
        // The three counts are non-negative, so their product is 1 only when each is exactly 1:
        // one client-to-server codec, one server-to-client codec and one receiver.
        assertEquals(1, PayloadTypeRegistry.playC2S().codecs.size() * PayloadTypeRegistry.playS2C().codecs.size() * ClientPlayNetworking.RECEIVERS.size());
        assertTrue(GalaxyClient.config.fps && GalaxyClient.config.margin == 12, "defaults without a file");
        assertTrue(Game.run("tick").contains("screen: GalaxyTitleScreen Galaxy Client"));
    }

    @Test void settingsLoadRules() throws Exception {
        // Unparseable settings print a warning and leave the defaults, among them a HUD opacity of
        // .32.
        assertTrue(Game.start("{not json").contains("Could not load Galaxy settings; defaults used"));
        assertEquals(.32f, GalaxyClient.config.hudOpacity);
        // Out-of-range values are clamped, not rejected: margin 200 becomes 80, HUD opacity 5
        // becomes .9 and menu opacity .1 becomes .25, while fps false is kept.
        Game.start("{\"margin\":200,\"hudOpacity\":5,\"menuOpacity\":0.1,\"layout\":null,\"fps\":false}");
        var config = GalaxyClient.config;
        assertTrue(config.margin == 80 && config.hudOpacity == .9f && config.menuOpacity == .25f && !config.fps);
        // A null layout still yields a placement for fps, at y .045.
        assertEquals(.045f, config.placement("fps").y);
        Game.start("{\"margin\":1}");
        // A margin of 1 is raised to 4.
        assertEquals(4, GalaxyClient.config.margin);
    }

    @Test void settingsSurviveRestart() throws Exception {
        Game.start(null);
        // Changes settings through the menus: the third title button opens the mod menu and its
        // clicks change options, and two Escapes return to the title screen. The fourth button
        // then opens the HUD editor for a drag from 40,60 to 62,81, a move of 22 by 21.
        Game.run("tick", "click 380 296", "click 60 200", "click 200 115", "click 200 200", "click 380 267", "key 256", "key 256",
            "click 380 331", "click 420 440", "render", "press 40 60", "drag 62 81", "release 62 81");
        // Settings are read back on restart, so each assertion below proves a value was saved.
        Game.restart();
        var config = GalaxyClient.config;
        assertTrue(!config.fps && config.favorites.contains("FPS Counter") && !config.snapHud && config.hudOpacity == .47f);
        // The expected x is 41 over the window's 760-pixel width, about 0.054.
        assertEquals(41 / 760f, config.placement("coordinates").x);
    }
}
