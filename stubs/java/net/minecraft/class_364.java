package net.minecraft;

/** Stand-in for Minecraft's GUI element: the input events a screen passes on. */
public interface class_364 {
    default boolean method_25402(class_11909 click, boolean doubled) { return false; }
    default boolean method_25403(class_11909 click, double dragX, double dragY) { return false; }
    default boolean method_25406(class_11909 click) { return false; }
    default boolean method_25401(double x, double y, double scrollX, double scrollY) { return false; }
    default boolean method_25404(class_11908 key) { return false; }
    default boolean charTyped(char character) { return false; }
    default boolean method_25405(double x, double y) { return false; }
}
