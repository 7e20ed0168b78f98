package net.minecraft;

/** Stand-in for Minecraft's options: the hidden-HUD flag, the movement keys and the perspective. */
public class class_315 {
    private static final class_304.class_11900 MOVEMENT = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "movement"));
    public boolean field_1842; public class_5498 perspective = class_5498.FIRST_PERSON;
    /**
     * Fixed defaults here; the game loads saved bindings from its options file.
     */
    public final class_304 field_1894 = key("key.forward", 87), field_1913 = key("key.left", 65), field_1881 = key("key.back", 83), field_1849 = key("key.right", 68), field_1903 = key("key.jump", 32);
    public class_5498 method_31044() { return perspective; }
    private static class_304 key(String id, int code) { class_304 key = new class_304(id, class_3675.class_307.field_1668, code, MOVEMENT); class_304.ALL.add(key); return key; }
}
