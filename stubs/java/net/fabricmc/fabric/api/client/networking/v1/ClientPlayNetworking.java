package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Stand-in for Fabric API's client networking. Payloads go through the codec registered for their
 * id; a payload sent is printed with its string value, the one kind of payload here.
 */
@SuppressWarnings("unchecked")
public final class ClientPlayNetworking {
    public static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    /**
     * A second receiver for an id replaces the first; Fabric API refuses it and returns false.
     */
    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) { RECEIVERS.put(id, handler); }

    /**
     * Prints instead of sending; Fabric API sends to the server and throws when not in game.
     */
    public static void send(class_8710 payload) {
        ByteBuf buffer = Unpooled.buffer();
        ((class_9139<ByteBuf, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479())).encode(buffer, payload);
        System.out.println("sent " + payload.method_56479().id() + " " + class_9135.method_56364(Integer.MAX_VALUE).decode(buffer));
    }

    /** What the server sends: the text written as a string, read back with the registered codec, handed to the receiver. */
    public static void receive(class_8710.class_9154<?> id, String text) {
        ByteBuf buffer = Unpooled.buffer();
        class_9135.method_56364(Integer.MAX_VALUE).encode(buffer, text);
        class_8710 payload = (class_8710) PayloadTypeRegistry.playS2C().codecs.get(id).decode(buffer);
        ((PlayPayloadHandler<class_8710>) RECEIVERS.get(id)).receive(payload, class_310::method_1551);
    }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }
    public interface Context { class_310 client(); }
}
