package net.minecraft;

/** Stand-in for Minecraft's input utilities: the kind of key a binding names. */
public final class class_3675 {
    public enum class_307 { field_1668 }
}
