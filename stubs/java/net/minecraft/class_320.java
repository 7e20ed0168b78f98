package net.minecraft;

/** Stand-in for the signed-in session; only the user name. */
public record class_320(String username) {
    public String method_1676() { return username; }
}
