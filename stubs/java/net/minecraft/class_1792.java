package net.minecraft;

/** Stand-in for a Minecraft item, known by name. */
public record class_1792(String name) {
    @Override public String toString() { return name; }
}
