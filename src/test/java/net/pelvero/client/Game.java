/*
 * Test helper that boots Host on a fixed directory with the player name Tester, sends it text
 * commands, and returns everything it printed so that tests can search the output.
 */
package net.pelvero.client;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.launch.Host;

/** Starts the stand-in host with the mod, as the start command does, and feeds it commands. */
final class Game {
    static final Path DIR = Path.of("target/test-game"), CONFIG = DIR.resolve("config/galaxy-client.json");

    /** Starts afresh: the given settings file, or none; returns what the start printed. */
    static String start(String settings) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Deleting the file first means a null argument starts with no settings file at all,
        // instead of the previous test's file.
        Files.deleteIfExists(CONFIG);
        if (settings != null) Files.writeString(CONFIG, settings);
        return restart();
    }

    /** Starts again, keeping the settings file. */
    static String restart() throws Exception {
        return capture(() -> Host.start(DIR, "Tester"));
    }

    static String run(String... commands) throws Exception {
        return capture(() -> { for (String command : commands) Host.run(command); return null; });
    }

    private static String capture(java.util.concurrent.Callable<?> action) throws Exception {
        PrintStream old = System.out; var buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        // The finally block restores System.out even when the action throws, so later output does
        // not vanish into the buffer.
        try { action.call(); } finally { System.setOut(old); }
        String out = buffer.toString(StandardCharsets.UTF_8);
        // Echoed to the real output so the test log still shows the run.
        System.out.print(out);
        return out;
    }
}
