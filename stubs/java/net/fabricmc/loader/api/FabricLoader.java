package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for Fabric Loader: the config directory is the game directory's config folder. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    /**
     * Writable here; the host sets it per start.
     */
    public Path gameDir = Path.of("").toAbsolutePath();
    public static FabricLoader getInstance() { return INSTANCE; }
    public Path getConfigDir() { return gameDir.resolve("config"); }
}
