// Stand-in for what FML does at start-up: finds the mod from META-INF/mods.toml, builds it and fires the loading events.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /** Vanilla order: blocks, items, block entity types, menu types, creative tabs. */
    private static final List<ResourceKey<?>> REGISTRY_ORDER = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
            ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, Registries.f_279569_);

    private static Object mod;

    private ModLoader() {
    }

    /** Loads the mod once per JVM, as the given side with an integrated server; returns the mod instance. */
    public static synchronized Object load(Dist dist) {
        if (mod != null) {
            return mod;
        }
        try {
            URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null) {
                throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            }
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
            if (!id.find()) {
                throw new IllegalStateException("No modId in " + toml);
            }
            String modId = id.group(1);
            Path root = Paths.get(toml.toURI()).getParent().getParent();

            IEventBus modBus = new EventBus();
            Class<?> modClass = null;
            List<Class<?>> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.filter(p -> p.toString().endsWith(".class")).<Class<?>>map(p -> loadClass(root, p)).toList();
            }
            for (Class<?> type : classes) {
                Mod annotation = type.getAnnotation(Mod.class);
                if (annotation != null && annotation.value().equals(modId)) {
                    modClass = type;
                }
            }
            if (modClass == null) {
                throw new IllegalStateException("No @Mod class for " + modId);
            }
            mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                        && Arrays.asList(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }

            // The vanilla items register themselves as their class initializes.
            java.lang.invoke.MethodHandles.lookup().ensureInitialized(Items.class);
            Registry<CreativeModeTab> tabs = Registry.of(Registries.f_279569_);
            for (ResourceKey<CreativeModeTab> vanilla : List.of(CreativeModeTabs.f_256791_, CreativeModeTabs.f_256797_)) {
                tabs.register(vanilla.m_135782_(), CreativeModeTab.builder().m_257652_());
            }
            REGISTRY_ORDER.forEach(key -> modBus.post(new RegisterEvent(key)));
            modBus.post(new FMLCommonSetupEvent());
            if (dist == Dist.CLIENT) {
                modBus.post(new FMLClientSetupEvent());
            }
            tabs.entries().forEach((location, tab) -> {
                tab.buildContents();
                modBus.post(new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(Registries.f_279569_, location), tab));
            });
            return mod;
        } catch (ReflectiveOperationException | java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static Class<?> loadClass(Path root, Path file) {
        String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.');
        try {
            return Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
