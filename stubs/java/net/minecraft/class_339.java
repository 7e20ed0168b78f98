package net.minecraft;

import java.time.Duration;

/** Stand-in for Minecraft's clickable widget: bounds, label, active flag, hover and tooltip. */
public abstract class class_339 implements class_364 {
    private final int x, y, width, height; private final class_2561 message; private boolean hovered; private class_7919 tooltip;
    public boolean field_22763 = true;
    protected class_339(int x, int y, int width, int height, class_2561 message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }
    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public int method_25368() { return width; }
    public int method_25364() { return height; }
    public class_2561 method_25369() { return message; }
    public boolean method_25367() { return hovered; }
    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }
    /** The host shows a hovered widget's tooltip on the next frame, without a delay. */
    public void method_47402(Duration delay) {}
    public String tooltip() { return tooltip == null ? "" : tooltip.text().getString(); }
    private boolean inside(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }
    @Override public boolean method_25405(double mx, double my) { return field_22763 && inside(mx, my); }
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        hovered = inside(mouseX, mouseY);
        method_75752(graphics, mouseX, mouseY, delta);
    }
    protected abstract void method_75752(class_332 graphics, int mouseX, int mouseY, float delta);
    /**
     * Unlike the game's widget, this plays no click sound, has no visibility check, ignores the
     * double-click flag and accepts only button 0.
     */
    @Override public boolean method_25402(class_11909 click, boolean doubled) {
        if (click.method_74245() != 0 || !method_25405(click.comp_4798(), click.comp_4799())) return false;
        onClick(click); return true;
    }
    protected void onClick(class_11909 click) {}
}
