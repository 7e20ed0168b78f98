package net.minecraft;

import java.nio.file.Path;

/** Stand-in for Minecraft's utilities: links and folders are printed instead of opened. */
public final class class_156 {
    public static class_158 method_668() { return new class_158(); }
    public static final class class_158 {
        public void method_670(String url) { System.out.println("open " + url); }
        public void method_60932(Path path) { System.out.println("open " + path); }
    }
}
