package net.minecraft;

/** Stand-in for a key press: its GLFW key code. */
public record class_11908(int comp_4795) {}
