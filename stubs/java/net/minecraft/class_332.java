package net.minecraft;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stand-in for Minecraft's GUI draw context. Fills and outlines draw nothing; every text, texture
 * and item drawn is printed at its on-screen position, the pose matrix applied, and a texture
 * that no asset on the classpath holds is printed as missing.
 */
public class class_332 {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final int width, height;
    public class_332(int width, int height) { this.width = width; this.height = height; }
    public Matrix3x2fStack method_51448() { return pose; }
    public int method_51421() { return width; }
    public int method_51443() { return height; }
    public void method_25294(int x1, int y1, int x2, int y2, int color) {}
    public void method_73198(int x, int y, int width, int height, int color) {}
    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) { method_51433(font, text.getString(), x, y, color, shadow); }
    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) { System.out.println("text \"" + text + "\" " + at(x, y)); }
    public void method_25290(Object pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = Thread.currentThread().getContextClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        System.out.println((found ? "texture " : "missing ") + texture + " " + at(x, y) + " " + width + "x" + height);
    }
    public void method_51427(class_1799 stack, int x, int y) { System.out.println("item " + stack.item() + " " + at(x, y)); }
    private String at(int x, int y) { Vector2f p = pose.transformPosition(new Vector2f(x, y)); return Math.round(p.x) + " " + Math.round(p.y); }
}
