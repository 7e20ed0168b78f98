package net.minecraft;

/** Stand-in for Minecraft's Select World screen: a plain screen. */
public class class_526 extends class_437 {
    public class_526(class_437 parent) { super(class_2561.method_43470("Select World")); }
}
