package net.minecraft;

/** Stand-in for Minecraft's avatar (player) renderer; the game never labels the client's own player. */
public class class_1007 extends class_897 {
    protected boolean method_74935(class_11890 avatar, double distanceSq) { return avatar != class_310.method_1551().field_1724; }
}
