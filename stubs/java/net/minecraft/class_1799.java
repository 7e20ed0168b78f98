package net.minecraft;

/** Stand-in for Minecraft's item stack: an item and, when damageable, its maximum and damage. */
public record class_1799(class_1792 item, int maxDamage, int damage) {
    public static final class_1799 EMPTY = new class_1799(null, 0, 0);
    public class_1799(class_1792 item) { this(item, 0, 0); }
    /**
     * Only the maximum counts here; the game also excludes unbreakable stacks.
     */
    public boolean method_7963() { return maxDamage > 0; }
    public int method_7936() { return maxDamage; }
    public int method_7919() { return damage; }
}
