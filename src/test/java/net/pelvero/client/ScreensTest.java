/*
 * Drives a freshly started client through Game's text commands and checks which screen or output
 * each click, key or flag change produces on the Galaxy title and pause screens. Every test calls
 * Game.start(null) first, then ticks or joins a world as it needs. Most screen checks go through
 * clicks, which pairs each click position with the text its output must contain. After each click
 * it presses Escape (key 256) until the named screen is back, so every listed click lands on the
 * same layout. Clicks that end the session, by quitting or by leaving the world, come last in
 * their tests.
 */
package net.pelvero.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_310;
import net.minecraft.class_433;
import net.pelvero.client.internal.GalaxyPauseScreen;
import org.junit.jupiter.api.Test;

class ScreensTest {
    /** Each click's expected output, then Escape until the Galaxy screen is back. */
    private static void clicks(String back, String... clicksAndResults) throws Exception {
        // Arguments come in pairs, a click position and then the text its output must contain, so
        // i steps by two; an odd count fails on the missing expected text.
        for (int i = 0; i < clicksAndResults.length; i += 2) {
            String out = Game.run("click " + clicksAndResults[i]);
            assertTrue(out.contains(clicksAndResults[i + 1]), clicksAndResults[i] + ": " + out);
            // At most three Escapes, stopping as soon as the screen command names back; a screen
            // one level deep, such as Options opened from the title screen, needs one.
            for (int escapes = 0; escapes < 3 && !Game.run("screen").startsWith(back); escapes++) Game.run("key 256");
            // Fails, naming the click, if three Escapes did not lead back, so a screen that loses
            // its parent is caught here.
            assertTrue(Game.run("screen").startsWith(back), clicksAndResults[i]);
        }
    }

    @Test void titleScreenButtons() throws Exception {
        Game.start(null);
        // One tick swaps the vanilla title screen for GalaxyTitleScreen before anything is
        // rendered or clicked.
        Game.run("tick");
        String out = Game.run("render");
        // The rendered output must carry the player name Tester and the version line.
        assertTrue(out.contains("text \"Tester\"") && out.contains("Galaxy Client 0.9.4  /  Minecraft 1.21.11"), out);
        // The main buttons sit in a column at x 380, 35 pixels apart from y 226. The top-row icons
        // are at y 20, one at x 20 and the rest 34 apart from 596 to 732. Options shows as
        // class_429 and the connect screen as class_412 with the server address.
        clicks("GalaxyTitleScreen", "380 226", "screen: class_526", "380 261", "screen: class_500", "380 296", "screen: GalaxyModMenuScreen",
            "380 331", "screen: HudEditorScreen", "380 366", "screen: class_412 Connecting to play.server.example:25565",
            "20 20", "open https://discord.gg/exampleinvite", "596 20", "screen: GalaxyModMenuScreen", "630 20", "open https://discord.gg/exampleinvite",
            "664 20", "screen: HudEditorScreen", "698 20", "screen: class_429 Options", "732 20", "open " + Game.DIR);
        // Quit is clicked last, since its output reports stopping and the client is no longer
        // running.
        assertTrue(Game.run("click 380 425").contains("stopping"));
    }

    @Test void multiplayerButtonsInactiveWhenNotAllowed() throws Exception {
        Game.start(null);
        // Set before the first tick, so the title screen is built with multiplayer disallowed.
        class_310.method_1551().multiplayer = false;
        // The click at 380 366 falls on GALAXY SMP, which the listing places at y 351 with a
        // height of 30.
        String out = Game.run("tick", "screen", "click 380 366");
        // Listing fields are label, x, y, width, height and state. For MULTIPLAYER the centre is
        // 308 + 143/2 ≈ 380 across and 246 + 15 = 261 down, the spot clicked in
        // titleScreenButtons.
        assertTrue(out.contains("\"MULTIPLAYER\" 308 246 143 30 inactive") && out.contains("\"GALAXY SMP\" 308 351 143 30 inactive"), out);
        // An inactive button must not open the connect screen.
        assertFalse(out.contains("Connecting"));
    }

    @Test void pauseScreenButtons() throws Exception {
        Game.start(null);
        // With a world joined and no screen open, Escape opens the vanilla pause menu, which must
        // show as GalaxyPauseScreen.
        assertTrue(Game.run("join", "key 256").contains("screen: GalaxyPauseScreen"));
        // The click at 380 212 returns to the game with no screen; the following Escape reopens
        // the menu for the clicks below.
        assertTrue(Game.run("click 380 212").contains("screen: none"));
        Game.run("key 256");
        // Each button on the bottom row at y 444 opens a class_437 screen named by its title, and
        // the icons at y 20 print links or open Mods.
        clicks("GalaxyPauseScreen", "380 248", "screen: GalaxyModMenuScreen", "380 284", "screen: HudEditorScreen", "380 320", "screen: class_429 Options",
            "630 20", "open https://discord.gg/exampleinvite", "664 20", "screen: ModsScreen", "698 20", "open " + Game.DIR, "732 20", "open https://rules.example",
            "274 444", "screen: class_437 Advancements", "380 444", "screen: class_437 Statistics", "486 444", "screen: class_437 Player Reporting");
        // Clicked last because it leaves the world: the title screen returns and the world field
        // is null.
        assertTrue(Game.run("click 380 356").contains("screen: class_442"));
        assertTrue(class_310.method_1551().field_1687 == null);
    }

    @Test void pauseMenuRules() throws Exception {
        Game.start(null);
        Game.run("join");
        class_310 client = class_310.method_1551();
        // A class_433 built with false is the pause screen without its menu, and one tick must
        // leave it in place and print nothing.
        client.method_1507(new class_433(false));
        assertTrue(Game.run("tick").isEmpty(), "the menu-less pause screen stays");
        // With a menu-less parent wrapped by hand, the click at 380 356 shows the class_433 Game
        // Paused screen and keeps the world. With a full pause menu, the same click left the
        // world.
        client.method_1507(new GalaxyPauseScreen(new class_433(false)));
        assertTrue(Game.run("click 380 356").contains("screen: class_433 Game Paused"));
        assertTrue(client.field_1687 != null);
    }

    @Test void rightShiftOpensAndClosesModMenu() throws Exception {
        Game.start(null);
        // Before joining, the title screen is open, so right shift (key 344) goes to that screen
        // and the mod menu must not open.
        assertFalse(Game.run("tick", "key 344").contains("GalaxyModMenuScreen"), "a screen is open");
        Game.run("join");
        // In a world with no screen open, the key reaches the binding and opens the menu; a second
        // press closes it.
        assertTrue(Game.run("key 344").contains("screen: GalaxyModMenuScreen Galaxy Mod Menu"));
        assertTrue(Game.run("key 344").contains("screen: none"));
    }
}
