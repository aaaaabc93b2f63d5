// Stand-in for Minecraft's client start: the console of the stand-in game.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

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

    /**
     * Reads console actions from standard input instead of opening the game window as Minecraft's
     * client main does. The first argument here is a world folder, whereas the real entry point
     * takes option flags such as --gameDir.
     */
    public static void main(String[] args) throws Exception {
        File world = new File(args.length > 0 ? args[0] : "run/world");
        join(world);
        Registry.of(Registries.f_279569_).entries().forEach((key, tab) -> {
            List<String> items = tab.getItems().stream().map(s -> s.getItem().getId().toString()).toList();
            if (items.stream().anyMatch(id -> id.startsWith("enderteleporter:"))) {
                System.out.println("tab " + key + (tab.getTitle() != null ? " \"" + tab.getTitle().getString() + "\"" : "") + ": " + items);
            }
        });
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                run(line.trim().split("\\s+"), line.trim(), world);
            } catch (CommandSyntaxException | RuntimeException e) {
                System.out.println("[console] " + e.getMessage());
            }
        }
        MC.stopIntegratedServer();
    }

    private static void join(File world) throws Exception {
        MC.startIntegratedServer(world);
        MC.f_91074_.onMessage = System.out::println;
    }

    private static BlockPos pos(String[] w) {
        return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    private static void run(String[] w, String line, File world) throws Exception {
        ServerPlayer player = MC.f_91074_;
        Level level = player.m_9236_();
        Screen screen = MC.getScreen();
        if (screen == null && List.of("screen", "click", "drag", "scroll", "key").contains(w[0])) {
            throw new IllegalStateException("no screen is open");
        }
        switch (w[0]) {
            case "give" -> {
                Item item = Registry.of(ForgeRegistries.ITEMS).entries().entrySet().stream().filter(e -> e.getKey().m_135815_().equals(w[1]))
                        .map(e -> e.getValue()).findFirst().orElseThrow(() -> new IllegalArgumentException("no such item: " + w[1]));
                ItemStack stack = new ItemStack(item, w.length > 2 ? Integer.parseInt(w[2]) : 1);
                if (w.length > 3) {
                    stack.setHoverName(Component.m_237113_(String.join(" ", Arrays.copyOfRange(w, 3, w.length))));
                }
                player.m_150109_().add(stack);
            }
            case "select" -> player.m_150109_().selected = Integer.parseInt(w[1]);
            case "place" -> {
                if (!(player.m_21120_(InteractionHand.MAIN_HAND).getItem() instanceof BlockItem item)) {
                    throw new IllegalStateException("the main hand holds no block");
                }
                item.place(player, level, pos(w), player.m_21120_(InteractionHand.MAIN_HAND));
            }
            case "break" -> level.setBlock(pos(w), Block.AIR.defaultBlockState());
            case "use" -> {
                BlockState state = level.m_8055_(pos(w));
                System.out.println("[use] " + state.m_60734_().m_6227_(state, level, pos(w), player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(pos(w)), pos(w))));
            }
            case "move" -> {
                ServerLevel to = w.length > 4 ? MC.getServer().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.parse(w[4]))) : player.m_284548_();
                player.m_8999_(to, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]), player.m_146908_(), player.m_146909_());
            }
            case "creative", "survival" -> player.setCreative(w[0].equals("creative"));
            case "leash" -> {
                Mob mob = new Mob(level);
                mob.m_6021_(player.m_20182_().f_82479_ + 1, player.m_20182_().f_82480_, player.m_20182_().f_82481_);
                mob.m_21463_(player, true);
            }
            case "hurt" -> {
                player.m_6469_(player.m_269291_().m_269425_(), Float.parseFloat(w[1]));
                System.out.println(player.isDead() ? "[console] you died" : "[console] health " + player.m_21223_());
            }
            case "screen" -> {
                GuiGraphics graphics = new GuiGraphics();
                screen.m_88315_(graphics, 0, 0, 0.0F);
                graphics.getDrawn().forEach(d -> System.out.println("[drawn] " + d));
            }
            case "click", "drag" -> {
                double x = Double.parseDouble(w[1]), y = Double.parseDouble(w[2]), to = Double.parseDouble(w[w.length - 1]);
                screen.m_6375_(x, y, 0);
                if (w[0].equals("drag")) {
                    screen.m_7979_(x, to, 0, 0.0, to - y);
                }
                screen.m_6348_(x, to, 0);
            }
            case "scroll" -> screen.m_6050_(0, 0, Double.parseDouble(w[1]));
            case "key" -> screen.m_7933_(Integer.parseInt(w[1]), 0, 0);
            case "tick" -> {
                int before = level.getParticles().size();
                MC.tick();
                level.getParticles().stream().skip(before).forEach(p -> System.out.println("[particle] " + p));
            }
            case "status" -> {
                System.out.println("[status] at " + player.m_20182_() + " in " + level.m_46472_().m_135782_() + ", health " + player.m_21223_()
                        + (player.isDead() ? " (dead)" : "") + (player.m_7500_() ? ", creative" : ", survival") + ", effects " + player.getEffects());
                for (int i = 0; i < 36; i++) {
                    if (!player.m_150109_().m_8020_(i).m_41619_() || i == player.m_150109_().selected) {
                        System.out.println("[status] slot " + i + (i == player.m_150109_().selected ? " (held): " : ": ") + player.m_150109_().m_8020_(i));
                    }
                }
                level.getEntities().stream().filter(e -> e instanceof Mob mob && mob.m_21524_() == player)
                        .forEach(mob -> System.out.println("[status] leashed mob at " + mob.m_20182_()));
            }
            case "restart" -> {
                MC.stopIntegratedServer();
                join(world);
            }
            default -> {
                if (!line.startsWith("/")) {
                    throw new IllegalArgumentException("unknown action: " + line);
                }
                MC.getServer().runCommand(player, line.substring(1));
            }
        }
    }
}
