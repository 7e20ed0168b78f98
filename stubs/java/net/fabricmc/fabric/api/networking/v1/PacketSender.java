package net.fabricmc.fabric.api.networking.v1;

/** Stand-in for Fabric API's packet sender handed to connection events; the mod sends through ClientPlayNetworking. */
public interface PacketSender {}
