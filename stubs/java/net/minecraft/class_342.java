package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's text field: typed characters up to the maximum length, a change listener. */
public class class_342 extends class_339 {
    private String text = ""; private int maxLength = 32; private class_2561 placeholder = class_2561.method_43473(); private Consumer<String> listener = value -> {};
    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }
    public void method_1880(int maxLength) { this.maxLength = maxLength; }
    public void method_47404(class_2561 placeholder) { this.placeholder = placeholder; }
    public void method_1852(String text) { this.text = text.length() > maxLength ? text.substring(0, maxLength) : text; listener.accept(this.text); }
    public void method_1863(Consumer<String> listener) { this.listener = listener; }
    /**
     * Appends at the end with no cursor, selection or character check, unlike Minecraft's field,
     * which inserts at the cursor.
     */
    @Override public boolean charTyped(char character) {
        if (text.length() >= maxLength) return false;
        text += character; listener.accept(text); return true;
    }
    @Override protected void method_75752(class_332 graphics, int mouseX, int mouseY, float delta) {
        graphics.method_51439(class_310.method_1551().field_1772, text.isEmpty() ? placeholder : class_2561.method_43470(text), method_46426() + 4, method_46427() + (method_25364() - 8) / 2, -1, false);
    }
}
