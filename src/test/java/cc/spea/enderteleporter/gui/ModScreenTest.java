/*
 * Drives the teleporter screen and menu end to end. Each test starts with four teleporters in one
 * level, at x 0, 150, 250 and 450, and one in another level at x 5. The player also gets stacks of
 * 1 and 2 items in slots 0 and 1, which pearls() adds up. open() uses a block and returns the rows
 * of the screen that opens, one row per other teleporter.
 */
package cc.spea.enderteleporter.gui;

import static org.junit.jupiter.api.Assertions.*;

import cc.spea.enderteleporter.EnderTeleporter;
import cc.spea.enderteleporter.GameTest;
import cc.spea.enderteleporter.data.TeleporterData;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ModScreenTest extends GameTest {
    private final BlockPos home = new BlockPos(0, 64, 0);

    @BeforeEach
    void network() {
        place("Home", Level.f_46428_, 0, 64, 0);
        place("Mine", Level.f_46428_, 150, 64, 0);
        place("Far", Level.f_46428_, 250, 64, 0);
        place("Out", Level.f_46428_, 450, 64, 0);
        place("Hell", Level.f_46429_, 5, 64, 0);
        player.m_150109_().add(new ItemStack(Items.f_42584_, 1));
        player.m_150109_().add(new ItemStack(Items.f_42584_, 2));
    }

    private List<Button> open(BlockPos pos) {
        use(pos);
        return mc.getScreen().getWidgets();
    }

    private int pearls() {
        return player.m_150109_().m_8020_(0).m_41613_() + player.m_150109_().m_8020_(1).m_41613_();
    }

    @Test
    void useOpensTheScreenThroughTheChannel() {
        BlockPos stranger = new BlockPos(0, 64, 5);
        server.m_129783_().setBlock(stranger, EnderTeleporter.ENDER_TELEPORTER_BLOCK.get().defaultBlockState());
        manager().addGlobalTeleporter(new TeleporterData("Stranger", stranger, Level.f_46428_));

        // The stranger block is added only to the global list. Using it still opens five rows and
        // adds it to the player's list.
        assertEquals(5, open(stranger).size());
        assertTrue(names().contains("Stranger"));
        GuiGraphics graphics = new GuiGraphics();
        mc.getScreen().m_88315_(graphics, 0, 0, 0);
        assertTrue(graphics.getDrawn().get(0).startsWith("blit enderteleporter:textures/gui/ender_teleporter.png"));
        assertTrue(graphics.getDrawn().contains("text \"3\" at 112,205"));
    }

    @Test
    void rowsAreNearestFirstWithCostsAndOnlyAffordableOnesActive() {
        // Rows run nearest first from Home, with costs 0, 1, 2 and 4. With 3 items held only the
        // 4-cost row is inactive, and creative mode activates every row.
        assertEquals(List.of("Hell - 5m (The Nether) [0] true", "Mine - 150m (Overworld) [1] true", "Far - 250m (Overworld) [2] true",
                "Out - 450m (Overworld) [4] false"), open(home).stream().map(b -> b.getMessage() + " " + b.f_93623_).toList());
        player.setCreative(true);
        assertTrue(open(home).stream().allMatch(b -> b.f_93623_));
    }

    @Test
    void teleportTakesPearlsAcrossStacksAndBringsLeashedMobs() {
        Mob mob = new Mob(player.m_9236_());
        mob.m_6021_(1.5, 64, 0.5);
        mob.m_21463_(player, true);

        // Row 2 is Far at x 250: the player lands one above its centre, 2 of the 3 items are
        // spent, and the leashed mob follows.
        open(home).get(2).onPress();

        assertNull(mc.getScreen());
        assertEquals("250.5 65.0 0.5", player.m_20182_().toString());
        assertEquals(1, pearls());
        assertEquals("250.5 65.0 0.5", mob.m_20182_().toString());
        assertSame(player, mob.m_21524_());
        assertEquals("[action bar] Teleported (-2 pearls)", message(0));

        player.setCreative(true);
        open(new BlockPos(250, 64, 0)).get(2).onPress();
        // After the jump to the other level, the mob is fetched again from the player's new level
        // rather than reusing the old reference.
        mob = (Mob) player.m_9236_().getEntities().get(1);
        assertEquals("5.5 65.0 0.5", mob.m_20182_().toString());
        assertSame(player, mob.m_21524_());
    }

    @Test
    void shortOfPearlsGoneTargetOrWalkingAwayLeavesThePlayer() {
        player.setCreative(true);
        // The rows are built in creative so the 4-cost row is active; switching to survival then
        // makes the press fail for lack of items.
        List<Button> rows = open(home);
        player.setCreative(false);
        rows.get(3).onPress();
        assertEquals("[action bar] Not enough ender pearls: this teleport costs 4 and you have 3", message(0));

        rows = open(home);
        server.m_129783_().setBlock(new BlockPos(150, 64, 0), Block.AIR.defaultBlockState());
        rows.get(1).onPress();
        // Pressing the row of a teleporter whose block was removed leaves the player where it
        // stood.
        assertEquals("0.5 64.0 0.5", player.m_20182_().toString());

        player.m_6021_(20, 64, 0);
        // These rows belong to the screen opened at Home, so after the player walks 20 blocks away
        // the press moves nothing and takes nothing.
        rows.get(2).onPress();
        assertEquals("20.0 64.0 0.0", player.m_20182_().toString());
        assertEquals(3, pearls());
    }

    @Test
    void creativeTeleportIsFreeButALongJumpHalvesHealth() {
        place("Edge", Level.f_46428_, 20000, 64, 0);
        player.setCreative(true);

        // Row 4 is Edge at x 20000. Creative takes no items, yet health ends at 10.0, and the
        // health notice is message(1) because one more line follows it.
        open(home).get(4).onPress();

        assertEquals(10.0F, player.m_21223_());
        assertEquals("[action bar] The long jump tore at you and took half your health", message(1));
        assertEquals(3, pearls());
    }

    @Test
    void scrollingAndClosing() {
        place("Six", Level.f_46428_, 600, 64, 0);
        place("Seven", Level.f_46428_, 700, 64, 0);
        open(home);
        ModScreen screen = (ModScreen) mc.getScreen();
        screen.m_6050_(0, 0, -1.0);
        assertTrue(screen.getWidgets().get(0).getMessage().getString().startsWith("Mine"));
        // Scrolling by -1 moves the list down one row so Mine leads; the left click at 287,61
        // brings Hell back to the top.
        screen.m_6375_(287, 61, 0);
        assertTrue(screen.getWidgets().get(0).getMessage().getString().startsWith("Hell"));
        // Key 69 is the stub's inventory key and 256 is handled by the base Screen, so either one
        // closes the screen.
        screen.m_7933_(69, 0, 0);
        assertNull(mc.getScreen());

        open(home);
        mc.getScreen().m_7933_(256, 0, 0);
        assertNull(mc.getScreen());

        open(home);
        player.m_6021_(20, 64, 0);
        mc.getScreen().m_88315_(new GuiGraphics(), 0, 0, 0);
        assertNull(mc.getScreen());
    }

    @Test
    void menuListsSlotsAndTeleportersMovesStacksAndChecksReach() {
        assertNotNull(EnderTeleporter.MOD_MENU.get().create(1, player.m_150109_(), new FriendlyByteBuf(Unpooled.buffer()).m_130064_(home)));
        assertNull(EnderTeleporter.MOD_MENU.get().create(1, player.m_150109_(), new FriendlyByteBuf(Unpooled.buffer()).m_130064_(new BlockPos(0, 70, 0))));

        Inventory inventory = player.m_150109_();
        ModMenu menu = (ModMenu) ((BaseContainerBlockEntity) server.m_129783_().m_7702_(home)).createMenu(2, inventory, player);
        assertEquals(36, menu.f_38839_.size());
        assertEquals(List.of("Far", "Hell", "Home", "Mine", "Out"), menu.teleporterList.stream().map(t -> t.name()).toList());

        inventory.m_6836_(9, inventory.m_8016_(1));
        // After the line above, slot 0 holds 1 and slot 9 holds 2. Menu slot 0 sends the 2 onto
        // inventory slot 0, making 3, and menu slot 27 sends all 3 back to slot 9.
        menu.m_7648_(player, 0);
        assertEquals(3, inventory.m_8020_(0).m_41613_());
        menu.m_7648_(player, 27);
        assertEquals(3, inventory.m_8020_(9).m_41613_());

        assertTrue(menu.m_6875_(player));
        player.m_6021_(20, 64, 0);
        // The menu stays valid only near the block: walking to x 20 ends it, and so does removing
        // the block, even with the player back beside it.
        assertFalse(menu.m_6875_(player));
        player.m_6021_(0.5, 64, 0.5);
        server.m_129783_().setBlock(home, Block.AIR.defaultBlockState());
        assertFalse(menu.m_6875_(player));
    }
}
