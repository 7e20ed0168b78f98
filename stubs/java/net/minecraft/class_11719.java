package net.minecraft;

/** Stand-in for Minecraft's font source of a text style; class_11721 names a font by id. */
public interface class_11719 {
    record class_11721(class_2960 id) implements class_11719 {}
}
