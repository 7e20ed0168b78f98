package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's screen. Clicks go to the children in order until one takes it, which
 * then has the focus and gets the drag, release, keys and typed characters; Escape closes a screen
 * whose method_25422 is true. The host also shows a plain screen of this class where the game has
 * one the mod only opens.
 */
public class class_437 implements class_364 {
    private final class_2561 title; private final List<class_364> children = new ArrayList<>(); private class_364 focused;
    public class_310 field_22787; public int field_22789, field_22790; protected class_327 field_22793;
    public class_437(class_2561 title) { this.title = title; }
    public class_2561 getTitle() { return title; }
    public final void init(class_310 client, int width, int height) { field_22787 = client; field_22793 = client.field_1772; field_22789 = width; field_22790 = height; method_41843(); }
    protected void method_25426() {}
    protected void method_41843() { children.clear(); focused = null; method_25426(); }
    protected <T extends class_364> T method_37063(T child) { children.add(child); return child; }
    protected void method_37066(class_364 child) { children.remove(child); }
    public List<? extends class_364> method_25396() { return children; }
    /**
     * Draws nothing here, unlike Minecraft, whose screens blur or darken what lies behind.
     */
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float delta) {}
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        for (class_364 child : List.copyOf(children)) if (child instanceof class_339 widget) widget.method_25394(graphics, mouseX, mouseY, delta);
    }
    public void method_25419() { field_22787.method_1507(null); }
    public boolean method_25421() { return true; }
    public boolean method_25422() { return true; }
    @Override public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_364 child : List.copyOf(children)) if (child.method_25402(click, doubled)) { focused = child; return true; }
        return false;
    }
    @Override public boolean method_25403(class_11909 click, double dragX, double dragY) { return focused != null && focused.method_25403(click, dragX, dragY); }
    @Override public boolean method_25406(class_11909 click) { return focused != null && focused.method_25406(click); }
    @Override public boolean method_25401(double x, double y, double scrollX, double scrollY) {
        // Each hovered child is tried until one takes the scroll; Minecraft offers it only to the
        // first child under the mouse.
        for (class_364 child : List.copyOf(children)) if (child.method_25405(x, y) && child.method_25401(x, y, scrollX, scrollY)) return true;
        return false;
    }
    @Override public boolean method_25404(class_11908 key) {
        // No Tab or arrow focus navigation here, which Minecraft's screens have.
        if (key.comp_4795() == 256 && method_25422()) { method_25419(); return true; }
        return focused != null && focused.method_25404(key);
    }
    @Override public boolean charTyped(char character) { return focused != null && focused.charTyped(character); }
}
