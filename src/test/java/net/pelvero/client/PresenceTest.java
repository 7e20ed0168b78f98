/*
 * Checks the presence features: the hello sent after joining, the roster of Galaxy users and its
 * status text, the badge on name tags, and the player's own name tag in third person. It also
 * checks that the mixin config lists exactly the compiled mixin classes. Mixin handlers are called
 * directly by reflection with a hand-made CallbackInfoReturnable.
 */
package net.pelvero.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_11890;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5498;
import net.pelvero.client.internal.PresenceClient;
import net.pelvero.client.mixin.AvatarRendererMixin;
import net.pelvero.client.mixin.EntityRendererMixin;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class PresenceTest {
    private static final UUID FRIEND = UUID.fromString("0b5c3a9e-6f36-4a8e-9a4b-1d2c3e4f5a6b");

    @Test void helloRosterAndDisconnect() throws Exception {
        Game.start(null);
        // Nothing is sent during the 19 ticks after joining; the hello goes out on the 20th.
        assertFalse(Game.run("join", "tick 19").contains("sent"));
        assertTrue(Game.run("tick").contains("sent galaxy:hello 0.9.4"));
        // The malformed second entry is skipped, while the valid UUID is still added.
        Game.run("roster " + FRIEND + ",not-a-uuid");
        assertTrue(PresenceClient.has(FRIEND));
        assertFalse(PresenceClient.has(UUID.randomUUID()));
        assertTrue(Game.run("key 344", "screen").contains("GalaxyBadgeWidget \"Galaxy badge\" 535 34 150 28 active tooltip \"Server linked · 1 Galaxy users\""));
        Game.run("leave");
        assertFalse(PresenceClient.has(FRIEND));
        // Leaving the server clears the roster and resets the status text.
        assertTrue(PresenceClient.status().startsWith("Install GalaxyPresence"));
    }

    @Test void ownNameTagOnlyInThirdPersonWithin64Blocks() throws Exception {
        Game.start(null);
        Game.run("join", "perspective third");
        class_310 client = class_310.method_1551();
        var player = client.field_1724;
        // The cutoff is strict: a squared distance of 63 squared shows the player's own name, and
        // 64 squared does not.
        assertTrue(ownName(player, 63 * 63));
        assertFalse(ownName(player, 64 * 64));
        // A different avatar is refused even at distance 1.
        assertFalse(ownName(new class_11890(UUID.randomUUID(), "Other"), 1));
        // Spectator mode, invisibility, the F1 hidden HUD and first person each hide the name on
        // their own.
        player.spectator = true;
        assertFalse(ownName(player, 1));
        player.spectator = false; player.invisible = true;
        assertFalse(ownName(player, 1));
        player.invisible = false; client.field_1690.field_1842 = true;
        assertFalse(ownName(player, 1), "F1 hides it");
        client.field_1690.field_1842 = false; client.field_1690.perspective = class_5498.FIRST_PERSON;
        assertFalse(ownName(player, 1));
    }

    @Test void badgeOnGalaxyUsersNameTags() throws Exception {
        Game.start(null);
        Game.run("join", "roster " + FRIEND);
        assertEquals("\uE001 Friend", badge(new class_1297(FRIEND, "Friend")));
        // The local player gets the badge even though the roster lists only FRIEND.
        assertEquals("\uE001 Tester", badge(class_310.method_1551().field_1724));
        assertEquals("Other", badge(new class_1297(UUID.randomUUID(), "Other")));
    }

    @Test void mixinConfigNamesEveryMixinAndTheirTargetsExist() throws Exception {
        var config = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/galaxyclient.mixins.json"))).getAsJsonObject();
        Path dir = Path.of(getClass().getResource("/net/pelvero/client/mixin").toURI());
        List<String> classes = new ArrayList<>();
        try (var files = Files.list(dir)) { files.map(f -> f.getFileName().toString().replace(".class", "")).sorted().forEach(classes::add); }
        List<String> listed = new ArrayList<>();
        config.getAsJsonArray("client").forEach(e -> listed.add(e.getAsString()));
        // The sorted class files in the mixin package must equal the sorted client list in
        // galaxyclient.mixins.json.
        assertEquals(classes, listed.stream().sorted().toList());
        for (String name : classes) {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(dir.resolve(name + ".class"))).accept(node, 0);
            // ASM's AnnotationNode stores names and values alternately, so index 1 is the value of
            // the first attribute of the first invisible annotation. That value is read as the
            // @Mixin target list, and its first class is loaded.
            Class<?> target = Class.forName(((List<Type>) node.invisibleAnnotations.get(0).values.get(1)).get(0).getClassName());
            for (Method handler : Class.forName(config.get("package").getAsString() + "." + name).getDeclaredMethods()) {
                // Every declared method must carry @Inject, and its method string must equal some
                // target method's name plus the JVM descriptor built here from parameter and
                // return types.
                String wanted = handler.getAnnotation(Inject.class).method()[0];
                assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(m -> wanted.equals(m.getName() + "(" + Arrays.stream(m.getParameterTypes()).map(Class::descriptorString).collect(Collectors.joining()) + ")" + m.getReturnType().descriptorString())), wanted);
            }
        }
    }

    private static boolean ownName(class_11890 avatar, double distanceSq) throws Exception {
        // Cancellable, with false as the starting result, so the value read back is whatever the
        // handler set.
        var returnable = new CallbackInfoReturnable<Boolean>("method_74935", true, Boolean.FALSE);
        handler(AvatarRendererMixin.class).invoke(new AvatarRendererMixin() {}, avatar, distanceSq, returnable);
        return returnable.getReturnValue();
    }

    private static String badge(class_1297 entity) throws Exception {
        // Starts from the plain entity name as the target's return value.
        var returnable = new CallbackInfoReturnable<>("method_62426", true, class_2561.method_43470(entity.name));
        handler(EntityRendererMixin.class).invoke(new EntityRendererMixin() {}, entity, returnable);
        return returnable.getReturnValue().getString();
    }

    private static Method handler(Class<?> mixin) {
        // Takes the first declared method, so each mixin tested here must declare only its one
        // handler.
        Method method = mixin.getDeclaredMethods()[0];
        method.setAccessible(true);
        assertNotNull(method.getAnnotation(Inject.class));
        return method;
    }
}
