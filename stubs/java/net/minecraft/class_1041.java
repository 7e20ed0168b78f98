package net.minecraft;

/** Stand-in for the game window: its scaled size, set by the host's size command. */
public class class_1041 {
    public int width = 760, height = 470;
    public int method_4486() { return width; }
    public int method_4502() { return height; }
}
