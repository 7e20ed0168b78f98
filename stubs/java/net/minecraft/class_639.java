package net.minecraft;

/** Stand-in for a parsed server address, host[:port]. */
public record class_639(String host, int port) {
    public static class_639 method_2950(String address) {
        int colon = address.lastIndexOf(':');
        // A non-numeric port throws here, unlike Minecraft, which yields an invalid address.
        return colon < 0 ? new class_639(address, 25565) : new class_639(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }
    @Override public String toString() { return host + ":" + port; }
}
