package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for the client's connection to a server, holding the player list. */
public class class_634 {
    public final Map<UUID, class_640> players = new HashMap<>();
    public class_640 method_2871(UUID id) { return players.get(id); }
}
