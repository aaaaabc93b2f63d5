/*
 * Sets up the mod: static DeferredRegister holders declare the teleporter block, its item, its
 * block entity type, a creative tab and a menu type. The constructor attaches each holder to the
 * mod event bus, so the suppliers run when Forge fills its registries. The constructor also hooks
 * setup and creative-tab listeners on the mod bus, registers this instance on the game event bus,
 * and calls PacketHandler.register. Other classes reach the registered objects through the public
 * RegistryObject fields, which can be read with get only after registration has happened.
 */
package cc.spea.enderteleporter;

import cc.spea.enderteleporter.blocks.EnderTeleporterBlock;
import cc.spea.enderteleporter.blocks.EnderTeleporterBlockEntity;
import cc.spea.enderteleporter.gui.ModMenu;
import cc.spea.enderteleporter.networking.PacketHandler;

import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(EnderTeleporter.MODID)
public class EnderTeleporter {
    // this is the modId of this mod
    public static final String MODID = "enderteleporter";

    // create a logger reference for this mod
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each holder is keyed by MODID, so its entries land under the enderteleporter namespace.
     * Nothing is registered until register(modEventBus) is called on the holder in the
     * constructor.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);

    /**
     * The block, item and block entity type all use the path ender_teleporter. They sit in
     * different registries, so the shared name does not clash.
     */
    public static final RegistryObject<Block> ENDER_TELEPORTER_BLOCK = BLOCKS.register("ender_teleporter",
            () -> new EnderTeleporterBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_280658_(NoteBlockInstrument.IRON_XYLOPHONE).m_60913_(5.0F, 6.0F).m_60918_(SoundType.f_56743_)));
    /**
     * The supplier calls ENDER_TELEPORTER_BLOCK.get(), so it must run after the block entry is
     * filled; Forge fills blocks before items.
     */
    public static final RegistryObject<Item> ENDER_TELEPORTER_BLOCK_ITEM = ITEMS.register("ender_teleporter", () -> new BlockItem(ENDER_TELEPORTER_BLOCK.get(), new Item.Properties()));
    /**
     * The type is built from EnderTeleporterBlockEntity::new and bound to this one block;
     * EnderTeleporterBlock creates its entity through the same constructor.
     */
    public static final RegistryObject<BlockEntityType<EnderTeleporterBlockEntity>> ENDER_TELEPORTER_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("ender_teleporter", () -> BlockEntityType.Builder.m_155273_(EnderTeleporterBlockEntity::new, ENDER_TELEPORTER_BLOCK.get()).m_58966_(null));

    /**
     * The icon supplier and the display-items lambda read registry objects lazily, so they are
     * evaluated after registration. The display list adds only the teleporter block.
     */
    public static final RegistryObject<CreativeModeTab> ENDER_TELEPORTER_TAB = CREATIVE_MODE_TABS.register("ender_teleporter_tab",
            () -> CreativeModeTab.builder()
                    .withTabsBefore(CreativeModeTabs.f_256797_)
                    .m_257737_(() -> ENDER_TELEPORTER_BLOCK_ITEM.get().m_7968_())
                    .m_257941_(Component.m_237115_("gui.endertelepoerter.title"))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ENDER_TELEPORTER_BLOCK.get());
                    })
                    .m_257652_());

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MODID);

    /**
     * The factory runs when a menu of this type is opened from network data. It reads a BlockPos
     * from the buffer, so the sender must write that position first. It then rebuilds ModMenu
     * around the block entity found there.
     */
    public static final RegistryObject<MenuType<ModMenu>> MOD_MENU = MENUS.register("ender_teleporter_menu",
            () -> IForgeMenuType.create((windowId, inv, data) -> {
                BlockPos pos = data.m_130135_();
                BlockEntity be = inv.f_35978_.m_9236_().m_7702_(pos);
                if (be instanceof EnderTeleporterBlockEntity etbe) {
                    return new ModMenu(windowId, inv, etbe);
                }
                // If the position does not hold an EnderTeleporterBlockEntity, the factory returns
                // null instead of a menu.
                return null;
            }));
    public EnderTeleporter(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register registries
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        BLOCK_ENTITY_TYPES.register(modEventBus);
        MENUS.register(modEventBus);

        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);

        // Sets up the channel that PacketHandler.sendToPlayer uses; EnderTeleporterBlock sends
        // through it to open the teleporter screen.
        PacketHandler.register();

        modEventBus.addListener(this::addCreative);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Besides the mod's own tab, the block item is also added to the one tab whose key matches
        // here; events for every other tab are ignored.
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.accept(ENDER_TELEPORTER_BLOCK_ITEM);
        }
    }

    /**
     * Invoked through the game bus because the constructor registered this instance there. It only
     * logs.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * Static and annotated, so EventBusSubscriber registers it on the mod bus, and only on the
         * client because of value = Dist.CLIENT. It logs a greeting and a value read from the
         * client Minecraft instance.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }
    }
}
