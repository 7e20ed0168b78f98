package net.minecraft;

/** Stand-in for Minecraft's render pipelines; the host only names the one used. */
public final class class_10799 {
    /**
     * A string here, not the game's render pipeline object.
     */
    public static final Object field_56883 = "gui_textured";
}
