package net.minecraft;

/** Stand-in for Minecraft's entity renderer; method_62426 gives the text of an entity's name tag. */
public class class_897 {
    protected class_2561 method_62426(class_1297 entity) { return class_2561.method_43470(entity.name); }
}
