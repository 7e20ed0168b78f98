/*
 * Exchanges two string payloads on the play connection. Hello goes to the server every 60 ticks
 * while a connection exists, and Roster comes back as a comma-separated list of UUIDs. The roster
 * replaces USERS on the client thread and stamps lastRoster, and status and has treat it as valid
 * only while fresh. Joining or leaving a server clears all of this state.
 */
package net.pelvero.client.internal;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public final class PresenceClient {
    public record Hello(String value) implements class_8710 { public static final class_8710.class_9154<Hello> TYPE = new class_8710.class_9154<>(class_2960.method_60655("galaxy", "hello")); public static final class_9139<ByteBuf,Hello> CODEC = class_9135.method_56364(16).method_56432(Hello::new,Hello::value); public class_8710.class_9154<? extends class_8710> method_56479(){return TYPE;} }
    /**
     * The length cap is 20000. At 36 characters per UUID plus a comma, about 540 entries fit.
     */
    public record Roster(String value) implements class_8710 { public static final class_8710.class_9154<Roster> TYPE = new class_8710.class_9154<>(class_2960.method_60655("galaxy", "roster")); public static final class_9139<ByteBuf,Roster> CODEC = class_9135.method_56364(20000).method_56432(Roster::new,Roster::value); public class_8710.class_9154<? extends class_8710> method_56479(){return TYPE;} }
    private static final Set<UUID> USERS = new HashSet<>(); private static int ticks; private static boolean connected = false; private static long lastRoster = 0L;
    // A roster counts only if one arrived within the last 10 seconds
    private static boolean fresh() { return connected && System.nanoTime()-lastRoster < 10_000_000_000L; }
    public static String status() { return fresh() ? "Server linked · " + USERS.size() + " Galaxy users" : "Install GalaxyPresence on this Paper server for shared badges"; }
    /**
     * Parsing happens on the receiving thread, and entries that are not valid UUIDs are skipped,
     * so an empty value gives an empty set. Only the swap into USERS runs on the client thread,
     * through execute.
     */
    public static void init() { PayloadTypeRegistry.playC2S().register(Hello.TYPE, Hello.CODEC); PayloadTypeRegistry.playS2C().register(Roster.TYPE, Roster.CODEC); ClientPlayNetworking.registerGlobalReceiver(Roster.TYPE, (r,c)->{ Set<UUID> set=new HashSet<>(); for(String v:r.value().split(",")){try{set.add(UUID.fromString(v));}catch(IllegalArgumentException ignored){}} c.client().execute(()-> {USERS.clear();USERS.addAll(set); connected=true; lastRoster=System.nanoTime();}); }); ClientPlayConnectionEvents.JOIN.register((h,s,cl)->{USERS.clear();ticks=0;connected=false;lastRoster=0;}); ClientPlayConnectionEvents.DISCONNECT.register((h,cl)->{USERS.clear();ticks=0;connected=false;lastRoster=0;}); }
    /**
     * The counter resets on join, so the first Hello goes at tick 20, then at 80, 140 and so on.
     */
    public static void tick() { if(++ticks%60==20&&class_310.method_1551().method_1562()!=null) ClientPlayNetworking.send(new Hello("0.9.4")); }
    public static boolean has(UUID id) { class_310 client = class_310.method_1551(); return (client.field_1724 != null && client.field_1724.method_5667().equals(id)) || (fresh() && USERS.contains(id)); }
}
