package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Minecraft key binding. ALL holds the bindings the host passes key presses to:
 * the vanilla ones of the options and those registered through Fabric's helper.
 */
public class class_304 {
    public static final List<class_304> ALL = new ArrayList<>();
    public final String id; public final int code; private boolean pressed; private int presses;
    /**
     * Type and category are dropped, and Minecraft's lookup of bindings by id is not filled.
     */
    public class_304(String id, class_3675.class_307 type, int code, class_11900 category) { this.id = id; this.code = code; }
    public boolean method_1434() { return pressed; }
    public boolean method_1436() { if (presses == 0) return false; presses--; return true; }
    public void set(boolean down) { if (down && !pressed) presses++; pressed = down; }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
    }
}
