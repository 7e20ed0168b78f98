package net.minecraft;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for the client's own player: spectator mode and the equipped items. */
public class class_746 extends class_11890 {
    public boolean spectator; public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public class_746(UUID uuid, String name) { super(uuid, name); }
    public boolean method_7325() { return spectator; }
    public class_1799 method_6047() { return method_6118(class_1304.MAINHAND); }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.EMPTY); }
}
