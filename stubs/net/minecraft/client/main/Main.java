// Stand-in for Minecraft's client start: a console that loads the mod, starts an integrated server and reads one player action a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public final class Main {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static double mouseX = Minecraft.GUI_WIDTH / 2.0;
    private static double mouseY = Minecraft.GUI_HEIGHT / 2.0;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        File world = new File(args.length > 0 ? args[0] : "run/world");
        join(world);
        Registry.of(Registries.f_279569_).entries().forEach((key, tab) -> {
            List<String> items = tab.getItems().stream().map(s -> s.getItem().getId().toString()).toList();
            if (items.stream().anyMatch(id -> id.startsWith("enderteleporter:"))) {
                Component title = tab.getTitle();
                System.out.println("tab " + key + (title != null ? " \"" + title.getString() + "\"" : "") + ": " + String.join(", ", items));
            }
        });
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("ready: one action a line, quit to end");
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            Screen before = MC.getScreen();
            try {
                run(line, world);
            } catch (RuntimeException e) {
                System.out.println("[console] cannot do that: " + e);
            }
            Screen after = MC.getScreen();
            if (after != before) {
                System.out.println(after == null ? "[screen] closed" : "[screen] opened \"" + after.getTitle().getString() + "\"");
            }
        }
        MC.stopIntegratedServer();
        System.out.println("saved; bye");
    }

    private static void join(File world) throws Exception {
        MC.startIntegratedServer(world);
        MC.f_91074_.onMessage = System.out::println;
        System.out.println("joined as " + MC.f_91074_.getName() + " at " + MC.f_91074_.m_20182_() + " in " + MC.f_91074_.m_9236_().m_46472_().m_135782_());
    }

    private static void run(String line, File world) throws Exception {
        ServerPlayer player = MC.f_91074_;
        String[] w = line.split("\\s+");
        Screen screen = MC.getScreen();
        if (line.startsWith("/")) {
            try {
                MC.getServer().runCommand(player, line.substring(1));
            } catch (CommandSyntaxException e) {
                System.out.println("[command] " + e.getMessage());
            }
            return;
        }
        switch (w[0]) {
            case "give" -> give(player, w);
            case "select" -> player.m_150109_().selected = Integer.parseInt(w[1]);
            case "place" -> {
                ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
                if (held.getItem() instanceof BlockItem blockItem) {
                    blockItem.place(player, player.m_9236_(), pos(w, 1), held);
                } else {
                    System.out.println("[console] the main hand holds no block");
                }
            }
            case "break" -> player.m_9236_().setBlock(pos(w, 1), Block.AIR.defaultBlockState());
            case "use" -> {
                BlockPos pos = pos(w, 1);
                BlockState state = player.m_9236_().m_8055_(pos);
                System.out.println("[use] " + state.m_60734_().m_6227_(state, player.m_9236_(), pos, player, InteractionHand.MAIN_HAND,
                        new BlockHitResult(Vec3.m_82512_(pos), pos)));
            }
            case "move" -> {
                ServerLevel level = w.length > 4 ? MC.getServer().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse(w[4]))) : player.m_284548_();
                if (level == null) {
                    System.out.println("[console] no such dimension: " + w[4]);
                    return;
                }
                player.m_8999_(level, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]), player.m_146908_(), player.m_146909_());
            }
            case "creative", "survival" -> player.setCreative(w[0].equals("creative"));
            case "leash" -> {
                Mob mob = new Mob(player.m_9236_());
                mob.m_6021_(player.m_20182_().f_82479_ + 1, player.m_20182_().f_82480_, player.m_20182_().f_82481_);
                mob.m_21463_(player, true);
                System.out.println("[console] a mob at " + mob.m_20182_() + " is leashed to you");
            }
            case "hurt" -> {
                player.m_6469_(player.m_269291_().m_269425_(), Float.parseFloat(w[1]));
                System.out.println(player.isDead() ? "[console] you died" : "[console] health " + player.m_21223_());
            }
            case "screen" -> {
                if (screen == null) {
                    System.out.println("[screen] none open");
                    return;
                }
                GuiGraphics graphics = new GuiGraphics();
                screen.m_88315_(graphics, (int) mouseX, (int) mouseY, 0.0F);
                System.out.println("[screen] \"" + screen.getTitle().getString() + "\" drew:");
                graphics.getDrawn().forEach(d -> System.out.println("  " + d));
            }
            case "click", "drag", "scroll", "key" -> {
                if (screen == null) {
                    System.out.println("[screen] none open");
                } else if (w[0].equals("click")) {
                    mouseX = Double.parseDouble(w[1]);
                    mouseY = Double.parseDouble(w[2]);
                    screen.m_6375_(mouseX, mouseY, 0);
                    screen.m_6348_(mouseX, mouseY, 0);
                } else if (w[0].equals("drag")) {
                    mouseX = Double.parseDouble(w[1]);
                    double from = Double.parseDouble(w[2]);
                    mouseY = Double.parseDouble(w[3]);
                    screen.m_6375_(mouseX, from, 0);
                    screen.m_7979_(mouseX, mouseY, 0, 0.0, mouseY - from);
                    screen.m_6348_(mouseX, mouseY, 0);
                } else if (w[0].equals("scroll")) {
                    screen.m_6050_(mouseX, mouseY, Double.parseDouble(w[1]));
                } else {
                    screen.m_7933_(Integer.parseInt(w[1]), 0, 0);
                }
            }
            case "tick" -> {
                List<Level.Particle> particles = player.m_9236_().getParticles();
                int before = particles.size();
                MC.tick();
                particles.subList(before, particles.size()).forEach(p -> System.out.printf("[particle] %s at %.3f %.3f %.3f speed %.3f %.3f %.3f%n",
                        p.options(), p.x(), p.y(), p.z(), p.xSpeed(), p.ySpeed(), p.zSpeed()));
            }
            case "status" -> status(player);
            case "restart" -> {
                MC.stopIntegratedServer();
                join(world);
            }
            default -> System.out.println("[console] unknown action: " + w[0]);
        }
    }

    private static BlockPos pos(String[] w, int from) {
        return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    private static void give(ServerPlayer player, String[] w) {
        Item item = Registry.of(ForgeRegistries.ITEMS).entries().entrySet().stream()
                .filter(e -> e.getKey().m_135815_().equals(w[1]) || e.getKey().toString().equals(w[1]))
                .map(java.util.Map.Entry::getValue).findFirst().orElse(null);
        if (item == null) {
            System.out.println("[console] no such item: " + w[1]);
            return;
        }
        ItemStack stack = new ItemStack(item, w.length > 2 ? Integer.parseInt(w[2]) : 1);
        if (w.length > 3) {
            stack.setHoverName(Component.m_237113_(String.join(" ", Arrays.copyOfRange(w, 3, w.length))));
        }
        System.out.println(player.m_150109_().add(stack) ? "[console] given " + stack : "[console] the inventory is full");
    }

    private static void status(ServerPlayer player) {
        System.out.println("[status] at " + player.m_20182_() + " in " + player.m_9236_().m_46472_().m_135782_()
                + ", health " + player.m_21223_() + (player.isDead() ? " (dead)" : "") + ", " + (player.m_7500_() ? "creative" : "survival"));
        System.out.println("[status] effects: " + player.getEffects());
        StringBuilder inventory = new StringBuilder();
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_() || i == player.m_150109_().selected) {
                inventory.append(" [").append(i).append(i == player.m_150109_().selected ? "*" : "").append("] ").append(stack);
            }
        }
        System.out.println("[status] inventory:" + inventory);
        String leashed = allMobs(player);
        System.out.println("[status] leashed mobs: " + (leashed.isEmpty() ? "none" : leashed));
    }

    private static String allMobs(ServerPlayer player) {
        return List.of(Level.f_46428_, Level.f_46429_, Level.END).stream().map(player.m_20194_()::m_129880_)
                .flatMap(level -> level.getEntities().stream())
                .filter(e -> e instanceof Mob mob && mob.m_21524_() == player)
                .map(e -> "at " + e.m_20182_() + " in " + e.m_9236_().m_46472_().m_135782_())
                .collect(Collectors.joining("; "));
    }
}
