// Stand-in for the game's launch: makes the client and a small fixed world, starts the mod from
// fabric.mod.json's entrypoints as Fabric Loader does, and plays the person's input from standard
// input, one command a line. Tests drive the game through the same steps.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_746;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

public final class Main {
    private static class_310 client;

    private Main() {}

    /** Makes the client and starts the mod the first time; every call joins a new player to the fixed world. */
    public static class_310 start() throws IOException, ReflectiveOperationException {
        if (client == null) {
            client = new class_310(new class_1041(960, 540, 2));
            JsonObject entrypoints;
            try (Reader r = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
                entrypoints = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints");
            }
            for (JsonElement e : entrypoints.getAsJsonArray("main")) ((ModInitializer) entrypoint(e)).onInitialize();
            for (JsonElement e : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) entrypoint(e)).onInitializeClient();
        }
        client.field_1724 = fixedWorld();
        return client;
    }

    /**
     * An object entry's adapter is not read. A class with a static INSTANCE field is used as a
     * Kotlin object, and any other class is built by its public no-argument constructor, whereas
     * Fabric Loader hands each entry to the language adapter it names.
     */
    private static Object entrypoint(JsonElement entry) throws ReflectiveOperationException {
        String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
        Class<?> type = Class.forName(name);
        try {
            return type.getField("INSTANCE").get(null);   // a Kotlin object
        } catch (NoSuchFieldException e) {
            return type.getConstructor().newInstance();
        }
    }

    private static class_746 fixedWorld() {
        class_746 player = new class_746();
        player.health = 14;
        player.maxHealth = 20;
        player.absorption = 4;
        player.hunger.food = 12;
        player.hunger.saturation = 3;
        player.armor = 8;
        player.yaw = 30;
        player.field_7520 = 5;
        player.field_7510 = 0.4f;
        class_1661 inventory = player.inventory;
        inventory.set(0, new class_1799("Iron Sword", 1, false, 250, 60));
        inventory.set(1, new class_1799("Bread", 2, true, 0, 0));
        inventory.set(3, new class_1799("Torch", 16, false, 0, 0));
        inventory.set(8, new class_1799("Cooked Beef", 1, true, 0, 0));
        inventory.set(20, new class_1799("Apple", 1, true, 0, 0));
        inventory.set(class_1661.OFF_HAND, new class_1799("Shield", 1, false, 336, 0));
        return player;
    }

    /** A keyboard key, by GLFW code, going down or up. */
    public static void key(int code, boolean down) {
        class_3675.setHeld(code, down);
        for (class_304 binding : client.field_1690.keys) {
            if (binding.type == class_3675.class_307.field_1668 && binding.code == code) binding.onKey(down);
        }
    }

    /** The cursor, in window pixels. */
    public static void mouse(double x, double y) {
        GLFW.glfwSetCursorPos(client.method_22683().method_4490(), x, y);
    }

    /** One game tick: the end-of-tick event, then a frame. */
    public static void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        frame();
    }

    /** One frame drawn through the HUD callbacks. */
    public static class_332 frame() {
        class_332 context = new class_332(client.method_22683());
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        return context;
    }

    /**
     * Input comes as commands on standard input, one a line: key, mouse, tick, frame and inv. The
     * game's real launch reads its options from the arguments, but args goes unused here.
     */
    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            switch (w[0]) {
                case "key" -> key(Integer.parseInt(w[1]), w[2].equals("down"));
                case "mouse" -> mouse(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                case "tick" -> {
                    for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) tick();
                }
                case "frame" -> {
                    class_332 context = frame();
                    context.writePng(new File(w[1]));
                    System.out.println("frame " + w[1] + ": " + String.join(" | ", context.drawn));
                }
                case "inv" -> printInventory();
                case "" -> {}
                default -> System.out.println("unknown command: " + line);
            }
        }
    }

    private static void printInventory() {
        class_1661 inventory = client.field_1724.inventory;
        System.out.println("selected hotbar slot: " + inventory.method_67532());
        for (int slot = 0; slot < 36; slot++) {
            if (!inventory.method_5438(slot).method_7960()) System.out.println("slot " + slot + ": " + describe(inventory.method_5438(slot)));
        }
        System.out.println("off hand: " + describe(inventory.method_5438(class_1661.OFF_HAND)));
    }

    private static String describe(class_1799 stack) {
        return stack.method_7960() ? "empty" : stack.method_7964().getString() + " x" + stack.method_7947();
    }
}
