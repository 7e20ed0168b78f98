package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

/** Stand-in for Fabric API's HUD layer registry: the layers in drawing order, vanilla chat first. */
public final class HudElementRegistry {
    public static final List<Map.Entry<class_2960, HudElement>> LAYERS = new ArrayList<>();
    /**
     * Only the chat layer here; the game's HUD has many vanilla layers.
     */
    public static void reset() { LAYERS.clear(); LAYERS.add(Map.entry(VanillaHudElements.CHAT, (context, tickCounter) -> {})); }
    public static void attachElementBefore(class_2960 before, class_2960 id, HudElement element) {
        int index = 0;
        while (!LAYERS.get(index).getKey().equals(before)) index++;
        LAYERS.add(index, Map.entry(id, element));
    }
}
