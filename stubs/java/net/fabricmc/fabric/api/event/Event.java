package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Fabric API event: the handlers registered, in order, which the host calls. */
public final class Event<T> {
    /**
     * No invoker here; callers walk handlers.
     */
    public final List<T> handlers = new ArrayList<>();
    public void register(T handler) { handlers.add(handler); }
}
