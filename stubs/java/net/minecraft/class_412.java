package net.minecraft;

/** Stand-in for Minecraft's connect screen: it names the address; no server is contacted. */
public class class_412 extends class_437 {
    private class_412(class_639 address) { super(class_2561.method_43470("Connecting to " + address)); }
    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 info, boolean quickPlay, Object cookies) { client.method_1507(new class_412(address)); }
}
