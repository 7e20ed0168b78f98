package net.minecraft;

import java.util.UUID;

/** Stand-in for a Minecraft entity: its id, name, position, yaw, velocity and visibility. */
public class class_1297 {
    private final UUID uuid; public final String name;
    /**
     * Public fields here; the game keeps these behind methods.
     */
    public double x, y, z; public float yaw; public class_243 velocity = new class_243(0, 0, 0); public boolean invisible;
    public class_1297(UUID uuid, String name) { this.uuid = uuid; this.name = name; }
    public UUID method_5667() { return uuid; }
    public boolean method_5767() { return invisible; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public class_243 method_18798() { return velocity; }
    public float method_36454() { return yaw; }
}
