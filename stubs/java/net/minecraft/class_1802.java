package net.minecraft;

/** Stand-in for Minecraft's item list: the armour piece the mod draws in a preview. */
public final class class_1802 {
    public static final class_1792 field_8523 = new class_1792("armor");
}
