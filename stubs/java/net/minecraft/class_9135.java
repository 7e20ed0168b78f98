package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

/** Stand-in for Minecraft's packet codecs: a length-prefixed UTF-8 string of at most max characters. */
public final class class_9135 {
    public static class_9139<ByteBuf, String> method_56364(int max) {
        return new class_9139<>() {
            public String decode(ByteBuf buffer) { return checked(buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString(), max); }
            // The length is written as a 4-byte int here; Minecraft writes it as a VarInt.
            public void encode(ByteBuf buffer, String value) { byte[] bytes = checked(value, max).getBytes(StandardCharsets.UTF_8); buffer.writeInt(bytes.length).writeBytes(bytes); }
        };
    }
    private static String checked(String value, int max) {
        if (value.length() > max) throw new IllegalArgumentException("String too long (" + value.length() + " characters, max " + max + ")");
        return value;
    }
}
