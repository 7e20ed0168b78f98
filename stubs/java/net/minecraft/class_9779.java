package net.minecraft;

/** Stand-in for Minecraft's frame tick counter handed to HUD layers. */
public interface class_9779 {}
