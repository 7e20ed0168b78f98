package net.pelvero.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test void startsFromModJsonAndReplacesTitleScreen() throws Exception {
        String out = Game.start(null);
        assertTrue(out.contains("Galaxy Client 0.9.4 loaded for Minecraft 1.21.11"), out);
        assertTrue(Game.run("tick").contains("screen: GalaxyTitleScreen Galaxy Client"));
    }
}
