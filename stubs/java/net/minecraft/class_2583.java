package net.minecraft;

/** Stand-in for Minecraft's text style: the font and colour a text is drawn in. */
public record class_2583(class_11719 font, Integer color) {
    public static final class_2583 field_24360 = new class_2583(null, null);
    public class_2583 method_27704(class_11719 font) { return new class_2583(font, color); }
    public class_2583 method_36139(int color) { return new class_2583(font, color); }
}
