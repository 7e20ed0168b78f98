/*
 * Checks the in-game HUD and its editor through Game commands, matching drawn text, positions and
 * config values in the captured output.
 */
package net.pelvero.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class HudTest {
    /**
     * Turns on clock, speed, compass and watermark; the other elements the checks read are
     * expected to draw without being listed here.
     */
    private static final String ALL_ON = "{\"clock\":true,\"speed\":true,\"compass\":true,\"watermark\":true}";

    @Test void hudDrawsEnabledElementsInAWorldOnly() throws Exception {
        Game.start(ALL_ON);
        assertFalse(Game.run("render").contains("layer"), "no world");
        String out = Game.run("join", "tick", "latency 42", "render");
        // The HUD layer must be printed before the chat layer.
        assertTrue(out.indexOf("layer galaxyclient:hud") < out.indexOf("layer minecraft:chat"));
        for (String text : new String[] {" FPS\" 24 24", "0 / 0 / 0\" 24 59", "42 ms\"", "00:00 session\"", "texture galaxyclient:textures/gui/logo.png", "\"SPACE\"", "0.0 blocks/s\"", "S  0°\""}) assertTrue(out.contains(text), text);
        assertTrue(out.matches("(?s).*text \"\\d\\d:\\d\\d\" 590 24.*"), "clock");
        assertFalse(Game.run("f1", "render").contains("text"), "F1 hides the HUD");
        // Pressing F1 again brings the HUD back, Right Shift opens the mod menu, and 706,85 hits
        // that menu's Edit HUD button.
        Game.run("f1", "key 344", "click 706 85");
        assertEquals(1, Game.run("render").split("session\"", -1).length - 1, "only the editor draws while it is open");
        // A durability line appears only for a damageable item held or worn; the placeholder Tool
        // line is used only in edit previews.
        assertFalse(Game.run("key 256", "key 344", "leave", "join", "render").contains("Tool"), "no durability line without damageable items");
    }

    @Test void hudTexts() throws Exception {
        Game.start(ALL_ON);
        // The feet at z -3.2 floor to block -4. Yaw -90 rounds to sector 6, E, and floorMod(-90,
        // 360) gives 270 degrees. Velocity 0.2 becomes 4.0 blocks/s, and damage 61 out of 1561
        // leaves 1500.
        Game.run("join", "tick", "player 10.5 64 -3.2 -90 0.2 0 0", "equip mainhand 1561 61", "equip head 363 0", "equip chest 0 0");
        // Moves the session start back 3725 seconds, written in nanoseconds.
        GalaxyClient.sessionStart = System.nanoTime() - 3_725_000_000_000L;
        String out = Game.run("render");
        for (String text : new String[] {"\"10 / 64 / -4\"", "\"4.0 blocks/s\"", "\"E  270°\"", "\"62:05 session\"", "\"Tool  1500 / 1561\"", "\"head  363 / 363\""}) assertTrue(out.contains(text), text);
        assertFalse(out.contains("chest"), "an undamageable item is not listed");
    }

    @Test void hudBoxStaysOnScreen() throws Exception {
        Game.start("{\"layout\":{\"fps\":{\"x\":1.0,\"y\":1.0,\"scale\":0.85}}}");
        // Placed at the bottom-right corner, the box is pulled back so it fits on the screen.
        assertTrue(Game.run("join", "render").contains(" FPS\" 727 456"));
    }

    @Test void editorMovesResizesTogglesAndSaves() throws Exception {
        Game.start(null);
        // Opens the editor from the title screen, then drags the coordinates box 22 right and 21
        // down.
        Game.run("tick", "click 380 331", "render", "press 40 60", "drag 62 81");
        // Deleting the file first proves that the release itself writes the config.
        Files.deleteIfExists(Game.CONFIG);
        Game.run("release 62 81");
        // With snap on, x lands on 40 of 760; once snap is off, the same drag gives 41.
        assertTrue(Files.readString(Game.CONFIG).contains("\"x\": 0.05263158"), "saved on release");
        var placement = GalaxyClient.config.placement("coordinates");
        assertEquals(76 / 470f, placement.y);
        Game.run("press 400 200 1", "drag 600 300 1", "release 600 300 1");
        assertEquals(76 / 470f, placement.y, "only the left button moves a box");
        Game.run("render", "press 93 78", "drag 300 78", "release 300 78");
        assertEquals(2.5f, placement.scale, "resize stops at 2.5");
        // One wheel notch down shrinks the scale by 0.05.
        Game.run("render", "scroll 50 85 -1");
        assertEquals(2.45f, placement.scale);
        Game.run("render", "press 198 120", "drag 300 300", "release 300 300");
        assertFalse(GalaxyClient.config.coordinates);
        assertEquals(76 / 470f, placement.y, "a drag from the corner moves no box");
        Game.run("render", "click 198 120");
        assertTrue(GalaxyClient.config.coordinates, "the corner turns a hidden module back on");
        Game.run("click 300 440");
        // The button at 300,440 clears every stored placement.
        assertTrue(GalaxyClient.config.layout.isEmpty());
        assertTrue(Game.run("click 420 440", "screen").contains("\"Snap: Off\""));
        Game.run("render", "press 40 60", "drag 62 81", "release 62 81");
        assertEquals(41 / 760f, GalaxyClient.config.placement("coordinates").x, "no snap");
        assertTrue(Game.run("click 200 440").contains("screen: GalaxyModMenuScreen"));
        assertTrue(Game.run("key 256", "click 380 331", "click 520 440").contains("screen: GalaxyTitleScreen"));
    }
}
