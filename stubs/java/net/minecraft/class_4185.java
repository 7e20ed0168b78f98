package net.minecraft;

/** Stand-in for Minecraft's button: a left click on it while active runs its press action. */
public class class_4185 extends class_339 {
    public static final class_7841 field_40754 = new class_7841() {};
    private final class_4241 action;
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 action, class_7841 narration) { super(x, y, width, height, message); this.action = action; }
    public void method_25306(class_11909 input) { action.onPress(this); }
    @Override protected void onClick(class_11909 click) { method_25306(click); }
    /**
     * Label only, left-aligned; the game's button also draws its sprite and centres the label.
     */
    @Override protected void method_75752(class_332 graphics, int mouseX, int mouseY, float delta) {
        graphics.method_51439(class_310.method_1551().field_1772, method_25369(), method_46426() + 4, method_46427() + (method_25364() - 8) / 2, -1, true);
    }
    public interface class_4241 { void onPress(class_4185 button); }
    public interface class_7841 {}
}
