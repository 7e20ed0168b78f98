package net.minecraft;

/** Stand-in for a server list entry. */
public class class_642 {
    /**
     * Name and address are dropped here, unlike Minecraft, whose entry keeps them.
     */
    public class_642(String name, String address, class_8678 type) {}
    public enum class_8678 { field_45611 }
}
