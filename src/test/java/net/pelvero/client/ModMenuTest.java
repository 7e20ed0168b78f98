/*
 * Drives the mod menu through Game commands. Each test starts fresh, joins, opens the menu with
 * Right Shift, and counts FeatureCard lines in the screen dump to see which modules the filters
 * keep.
 */
package net.pelvero.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ModMenuTest {
    private static long cards() throws Exception { return Game.run("screen").lines().filter(l -> l.contains("FeatureCard")).count(); }

    private static void openMenu() throws Exception {
        Game.start(null);
        Game.run("join", "key 344");
    }

    @Test void topButtonsAndCloseSaves() throws Exception {
        openMenu();
        assertEquals(12, cards());
        String[] clicksAndResults = {"170 45", "screen: class_429 Options", "200 45", "open https://discord.gg/exampleinvite", "230 45", "screen: HudEditorScreen",
            "262 45", "screen: ModsScreen", "292 45", "open https://rules.example", "324 45", "open " + Game.DIR, "706 85", "screen: HudEditorScreen"};
        for (int i = 0; i < clicksAndResults.length; i += 2) {
            assertTrue(Game.run("click " + clicksAndResults[i]).contains(clicksAndResults[i + 1]), clicksAndResults[i]);
            // Walks back to the menu after each click: Right Shift reopens it when no screen is
            // left, and Escape leaves any other screen.
            for (String screen; !(screen = Game.run("screen")).startsWith("GalaxyModMenuScreen"); ) Game.run(screen.startsWith("no screen") ? "key 344" : "key 256");
        }
        // Removing the config before closing proves that the close button writes it.
        Files.deleteIfExists(Game.CONFIG);
        assertTrue(Game.run("click 708 45").contains("screen: none"));
        assertTrue(Files.exists(Game.CONFIG));
    }

    @Test void categorySearchAndFavouriteFilters() throws Exception {
        openMenu();
        // The HUD tab at 138,85 keeps 9 modules, and the Style tab at 200,85 keeps 3.
        Game.run("click 138 85");
        assertEquals(9, cards());
        Game.run("click 200 85");
        assertEquals(3, cards());
        // Returns to All, then focuses the search field; the mixed-case text still finds Compass.
        Game.run("click 75 85", "click 580 85", "type cOmPaSs");
        assertTrue(Game.run("screen").contains("FeatureCard \"Compass\""));
        assertEquals(1, cards());
        Game.run("type " + "x".repeat(40));
        // Only 25 of the 40 typed x's fit after the seven letters, because of the 32-character
        // limit.
        assertTrue(Game.run("render").contains("text \"cOmPaSs" + "x".repeat(25) + "\""), "32 characters at most");
        assertTrue(Game.run("render").contains("No matching modules"));
        // Closing and reopening gives a new screen with an empty query, and the heart then shows
        // only favourites, of which there are none.
        Game.run("key 344", "key 344", "click 677 85");
        assertEquals(0, cards());
        GalaxyClient.config.favorites.add("Ping");
        // The heart is pressed twice so the grid is rebuilt after favourites changed outside the
        // screen; Ping then takes the first slot at 49,108.
        Game.run("click 677 85", "click 677 85");
        assertTrue(Game.run("screen").contains("FeatureCard \"Ping\" 49 108"));
        assertEquals(1, cards());
    }

    @Test void wheelScrollsRowsWithinRange() throws Exception {
        openMenu();
        // At 380x470, only two rows of four fit.
        Game.run("size 380 470");
        assertEquals(8, cards());
        String top = Game.run("screen");
        // One notch down shows the second and third rows, so HUD Panels appears; a second notch is
        // held at the last row.
        Game.run("scroll 190 200 -1");
        assertTrue(Game.run("screen").contains("FeatureCard \"HUD Panels\""));
        Game.run("scroll 190 200 -1");
        assertEquals(8, cards());
        assertTrue(Game.run("screen").contains("FeatureCard \"Compass\""));
        // Each event moves one row however large sy is, so two up-notches bring back exactly the
        // starting dump.
        Game.run("scroll 190 200 5", "scroll 190 200 5");
        assertEquals(top, Game.run("screen"));
    }

    @Test void cardClickAreasAndTooltips() throws Exception {
        openMenu();
        // The first card spans 49..208 by 108..211 here. A click at 100,150 does nothing, the
        // lower left at 60,200 toggles the module, the top right at 200,115 toggles the favourite
        // and saves, and the lower right at 200,200 opens the settings.
        Game.run("click 100 150");
        assertTrue(GalaxyClient.config.fps && GalaxyClient.config.favorites.isEmpty(), "above the strip nothing happens");
        assertTrue(Game.run("move 60 200", "render").contains("tooltip \"Disable FPS Counter\""));
        Game.run("click 60 200");
        assertFalse(GalaxyClient.config.fps);
        assertTrue(Game.run("move 200 115", "render").contains("tooltip \"Favourite FPS Counter\""));
        Game.run("click 200 115");
        assertEquals(Set.of("FPS Counter"), GalaxyClient.config.favorites);
        assertTrue(Files.readString(Game.CONFIG).contains("\"fps\": false") && Files.readString(Game.CONFIG).contains("FPS Counter"));
        Game.run("click 200 115");
        assertTrue(GalaxyClient.config.favorites.isEmpty());
        assertTrue(Game.run("move 200 200", "render").contains("tooltip \"Configure FPS Counter\""));
        assertTrue(Game.run("click 200 200").contains("screen: HudSettingsScreen FPS Counter"));
    }

    @Test void moduleSettingsButtons() throws Exception {
        openMenu();
        Game.run("click 200 200");
        assertTrue(Game.run("click 380 199", "screen").contains("MenuButton \"Disabled\""));
        assertFalse(GalaxyClient.config.fps);
        assertTrue(Game.run("click 380 233").contains("screen: HudEditorScreen"));
        Game.run("key 256");
        GalaxyClient.config.hudOpacity = .05f;
        // Opacity steps by 0.15 from 0.05 and wraps back to 0.05 after 0.8.
        float[] steps = {.2f, .35f, .5f, .65f, .8f, .05f};
        for (float step : steps) { Game.run("click 380 267"); assertEquals(step, GalaxyClient.config.hudOpacity); }
        assertTrue(Game.run("click 380 300").contains("screen: GalaxyModMenuScreen"));
    }
}
