package net.minecraft;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

/**
 * Stand-in for the Minecraft client: the open screen, the world, player and connection of a
 * server joined, options, window, the tick and the frame. The world is only present or absent.
 */
public class class_310 {
    private static class_310 instance;
    public class_437 field_1755; public Object field_1687; public class_746 field_1724; private class_634 connection;
    public final class_315 field_1690 = new class_315(); public final class_327 field_1772 = new class_327(); public final File field_1697;
    private final class_1041 window = new class_1041(); private final class_320 session; private final Deque<Long> frames = new ArrayDeque<>();
    public boolean multiplayer = true, running = true;
    public class_310(File runDirectory, String username) { field_1697 = runDirectory; session = new class_320(username); instance = this; }
    public static class_310 method_1551() { return instance; }
    public class_1041 method_22683() { return window; }
    public class_320 method_1548() { return session; }
    public class_634 method_1562() { return connection; }
    public boolean method_29043() { return multiplayer; }
    public void method_1592() { running = false; System.out.println("stopping"); }
    /**
     * Runs the task at once on the calling thread, unlike Minecraft, which queues it for the
     * render thread when called from another thread.
     */
    public void execute(Runnable task) { task.run(); }
    public int method_47599() { long now = System.nanoTime(); while (!frames.isEmpty() && now - frames.peekFirst() >= 1_000_000_000L) frames.pollFirst(); return frames.size(); }

    /** With no world, closing a screen opens the title screen, as in the game. */
    public void method_1507(class_437 screen) {
        if (screen == null && field_1687 == null) screen = new class_442();
        // The old screen gets no removal call here, unlike Minecraft, which calls removed() on it
        // before replacing it.
        field_1755 = screen;
        if (screen != null) screen.init(this, window.width, window.height);
        System.out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName() + " " + screen.getTitle().getString()));
    }

    public void tick() { for (var handler : ClientTickEvents.END_CLIENT_TICK.handlers) handler.onEndTick(this); }

    /** One frame: in a world the HUD layers in order, then the open screen and the hovered widget's tooltip. */
    public void render(int mouseX, int mouseY) {
        frames.addLast(System.nanoTime());
        class_332 graphics = new class_332(window.width, window.height);
        if (field_1687 != null) for (var layer : HudElementRegistry.LAYERS) { System.out.println("layer " + layer.getKey()); layer.getValue().render(graphics, null); }
        if (field_1755 == null) return;
        field_1755.method_25420(graphics, mouseX, mouseY, 0);
        field_1755.method_25394(graphics, mouseX, mouseY, 0);
        for (var child : field_1755.method_25396()) if (child instanceof class_339 widget && widget.method_25367() && !widget.tooltip().isEmpty()) System.out.println("tooltip \"" + widget.tooltip() + "\"");
    }

    public void join(String address) {
        field_1687 = address; connection = new class_634();
        field_1724 = new class_746(UUID.nameUUIDFromBytes(("OfflinePlayer:" + session.username()).getBytes()), session.username());
        connection.players.put(field_1724.method_5667(), new class_640());
        System.out.println("joined " + address);
        for (var handler : ClientPlayConnectionEvents.JOIN.handlers) handler.onPlayReady(connection, null, this);
        method_1507(null);
    }

    public void leave() {
        for (var handler : ClientPlayConnectionEvents.DISCONNECT.handlers) handler.onPlayDisconnect(connection, this);
        field_1687 = null; field_1724 = null; connection = null;
        method_1507(null);
    }
}
