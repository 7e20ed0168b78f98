package net.minecraft;

/** Stand-in for an entry of the server's player list. */
public class class_640 {
    public int latency;
    public int method_2959() { return latency; }
}
