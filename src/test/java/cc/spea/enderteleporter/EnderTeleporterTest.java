/*
 * Checks that the mod's objects sit in the game registries under the expected ids and that its
 * creative tab has a title and holds the block item. Also checks the enders list command, both for
 * an empty list and for a list spread over several dimensions. Each test runs on the fresh server
 * and player set up by GameTest, so message(0) is the newest chat line.
 */
package cc.spea.enderteleporter;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class EnderTeleporterTest extends GameTest {
    @Test
    void modLoadsWithItsRegistriesTabsAndCommand() throws Exception {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(EnderTeleporter.MODID, "ender_teleporter");
        // Block, item and block entity type share the one id, so renaming any of them breaks these
        // lookups.
        assertSame(EnderTeleporter.ENDER_TELEPORTER_BLOCK.get(), Registry.of(ForgeRegistries.BLOCKS).get(id));
        assertSame(EnderTeleporter.ENDER_TELEPORTER_BLOCK_ITEM.get(), Registry.of(ForgeRegistries.ITEMS).get(id));
        assertSame(EnderTeleporter.ENDER_TELEPORTER_BLOCK_ENTITY.get(), Registry.of(ForgeRegistries.BLOCK_ENTITY_TYPES).get(id));
        assertSame(EnderTeleporter.MOD_MENU.get(), Registry.of(ForgeRegistries.MENU_TYPES).get(EnderTeleporter.MOD_MENU.getId()));
        Registry<CreativeModeTab> tabs = Registry.of(Registries.f_279569_);
        assertSame(EnderTeleporter.ENDER_TELEPORTER_TAB.get(), tabs.get(EnderTeleporter.ENDER_TELEPORTER_TAB.getId()));
        assertEquals("Ender Teleporter", EnderTeleporter.ENDER_TELEPORTER_TAB.get().getTitle().getString());
        // The block item must show in the mod's own tab and also in the tab keyed by
        // CreativeModeTabs.f_256791_.
        for (CreativeModeTab tab : new CreativeModeTab[] { EnderTeleporter.ENDER_TELEPORTER_TAB.get(), tabs.get(CreativeModeTabs.f_256791_.m_135782_()) }) {
            assertTrue(tab.getItems().stream().anyMatch(s -> s.m_150930_(EnderTeleporter.ENDER_TELEPORTER_BLOCK_ITEM.get())));
        }
        assertEquals(1, server.runCommand(player, "enders list"));
        assertEquals("[chat] You have not discovered any Ender Teleporters. Interact with one to add it to your list.", message(0));
    }

    @Test
    void listIsClosestFirstWithNetherScaledAndOtherDimensionsLast() throws Exception {
        place("A", Level.f_46428_, 100, 64, 0);
        place("B", Level.f_46428_, 10, 64, 0);
        place("C", Level.f_46429_, 5, 64, 0);
        place("D", Level.END, 0, 64, 0);
        // With the player at x 0, B at 10 comes first. C, at x 5 in the other level, is reported
        // as 44 blocks away, and A at 100 follows it. D, in a third dimension, has no distance and
        // goes last.
        player.m_6021_(0, 64, 0);

        assertEquals(1, server.runCommand(player, "enders list"));
        assertEquals("[chat] --- Your Ender Teleporters (closest first) ---"
                + "\n- B at [10, 64, 0] in OVERWORLD (10 blocks away)"
                + "\n- C at [5, 64, 0] in THE NETHER (44 blocks away)"
                + "\n- A at [100, 64, 0] in OVERWORLD (100 blocks away)"
                + "\n- D at [0, 64, 0] in THE END (distance unknown)", message(0));
    }
}
