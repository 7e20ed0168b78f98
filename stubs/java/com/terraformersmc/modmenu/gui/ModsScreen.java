package com.terraformersmc.modmenu.gui;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/** Stand-in for Mod Menu's list of installed mods, another mod: a plain screen. */
public class ModsScreen extends class_437 {
    /**
     * The parent is ignored here; Mod Menu's screen keeps it and returns to it on close.
     */
    public ModsScreen(class_437 parent) { super(class_2561.method_43470("Mods")); }
}
