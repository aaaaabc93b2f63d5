/*
 * Exercises the teleporter block on a running server. Placing registers the block under the
 * stack's name or a default one, and breaking drops both its list entry and any death link. A
 * linked teleporter rescues the player from a lethal hit once. Entries and links survive a
 * restart, and the block gives off dust particles on a client tick.
 */
package cc.spea.enderteleporter.blocks;

import static org.junit.jupiter.api.Assertions.*;

import cc.spea.enderteleporter.EnderTeleporter;
import cc.spea.enderteleporter.GameTest;
import cc.spea.enderteleporter.data.TeleporterData;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class EnderTeleporterBlockTest extends GameTest {
    @Test
    void placingRegistersNamedAndUnnamedStacks() {
        BlockPos home = place("Home", Level.f_46428_, 0, 64, 0);
        BlockPos other = place(null, Level.f_46428_, 30, 64, 0);

        // The unnamed stack at x 30 is listed as "Ender Teleporter", but its block entity keeps a
        // null custom name.
        assertEquals(List.of("Ender Teleporter", "Home"), names());
        assertEquals("Home", ((EnderTeleporterBlockEntity) server.m_129783_().m_7702_(home)).getCustomName().getString());
        assertNull(((EnderTeleporterBlockEntity) server.m_129783_().m_7702_(other)).getCustomName());
    }

    @Test
    void breakingRemovesEntryListsAndLinksSoALethalHitKills() {
        BlockPos pos = place("Home", Level.f_46428_, 0, 64, 0);
        manager().setDeathTeleporter(player.m_20148_(), pos);

        server.m_129783_().setBlock(pos, Block.AIR.defaultBlockState());

        assertNull(server.m_129783_().m_7702_(pos));
        assertEquals(Optional.empty(), manager().getDeathTeleporterPos(player.m_20148_()));
        // The list entry went with the block.
        manager().addGlobalTeleporter(new TeleporterData("Again", pos, Level.f_46428_));
        // Adding a global entry again at the same spot does not put it back in this player's list.
        assertEquals(List.of(), names());
        player.m_6469_(player.m_269291_().m_269425_(), 30.0F);
        assertTrue(player.isDead());
    }

    @Test
    void totemLinksOnceAndRefusesASecondLink() {
        BlockPos pos = place("Nether", Level.f_46429_, 10, 70, 10);
        // The player is moved into the same level first, because use() acts in the player's
        // current level.
        player.m_8999_(server.m_129880_(Level.f_46429_), 10, 71, 12, 0, 0);
        player.m_150109_().add(new ItemStack(Items.f_42747_));

        // The first use consumes the f_42747_ stack in slot 0 and stores this block as the death
        // link.
        assertEquals(InteractionResult.CONSUME, use(pos));
        assertTrue(player.m_150109_().m_8020_(0).m_41619_());
        assertEquals(Optional.of(pos), manager().getDeathTeleporterPos(player.m_20148_()));

        player.m_150109_().add(new ItemStack(Items.f_42747_));
        // A second stack is refused with FAIL and stays whole at count 1, and the action-bar line
        // names the teleporter already linked.
        assertEquals(InteractionResult.FAIL, use(pos));
        assertEquals(1, player.m_150109_().m_8020_(0).m_41613_());
        assertEquals("[action bar] Your Totem of Undying is already linked to Nether", message(0));
    }

    @Test
    void linkedTeleporterSavesFromDeathOnce() {
        BlockPos pos = place("Nether", Level.f_46429_, 10, 70, 10);
        manager().setDeathTeleporter(player.m_20148_(), pos);
        player.setRot(90.0F, 10.0F);

        player.m_6469_(player.m_269291_().m_269425_(), 30.0F);

        assertFalse(player.isDead());
        // The player survives on 1.0 health and lands on the block's centre, one above it: block
        // 10,70,10 gives 10.5 71.0 10.5.
        assertEquals(1.0F, player.m_21223_());
        assertEquals(Level.f_46429_, player.m_9236_().m_46472_());
        assertEquals("10.5 71.0 10.5", player.m_20182_().toString());
        assertEquals(90.0F, player.m_146908_());
        assertEquals("[regeneration 2 for 45s, absorption 2 for 5s, fire_resistance 1 for 40s]", player.getEffects().toString());
        // The link is used up, so a later lethal hit is no longer caught.
        assertEquals(Optional.empty(), manager().getDeathTeleporterPos(player.m_20148_()));
        assertEquals("[action bar] Your linked Ender Teleporter saved you from death!", message(0));
    }

    @Test
    void teleportersSurviveARestart() throws Exception {
        BlockPos home = place("Home", Level.f_46428_, 0, 64, 0);
        BlockPos mine = place("Mine", Level.f_46429_, 150, 64, 0);
        manager().setDeathTeleporter(player.m_20148_(), mine);

        // The same folder is reused, so the saved world is reloaded; the player is fetched again
        // because stopping cleared it.
        mc.stopIntegratedServer();
        server = mc.startIntegratedServer(world);
        player = mc.f_91074_;

        assertEquals(List.of("Home", "Mine"), names());
        assertEquals(Optional.of(mine), manager().getDeathTeleporterPos(player.m_20148_()));
        assertTrue(server.m_129783_().m_8055_(home).m_60713_(EnderTeleporter.ENDER_TELEPORTER_BLOCK.get()));
        assertTrue(server.m_129880_(Level.f_46429_).m_8055_(mine).m_60713_(EnderTeleporter.ENDER_TELEPORTER_BLOCK.get()));
    }

    @Test
    void animationAddsFourDustParticlesInsideTheBlock() {
        place("Home", Level.f_46428_, 2, 64, 3);

        // mc.tick animates blocks within 16 blocks of the player, which includes this one at
        // 2,64,3.
        mc.tick();

        assertEquals(4, server.m_129783_().getParticles().size());
        for (Level.Particle p : server.m_129783_().getParticles()) {
            assertEquals(new DustParticleOptions(new Vector3f(0x7F / 255.0F, 0x3F / 255.0F, 0xB2 / 255.0F), 1.1F), p.options());
            // Each particle must spawn inside the cube from 2,64,3 to 3,65,4, with each speed
            // component in [-0.1, 0.1).
            assertTrue(p.x() >= 2 && p.x() < 3 && p.y() >= 64 && p.y() < 65 && p.z() >= 3 && p.z() < 4);
            for (double speed : new double[] { p.xSpeed(), p.ySpeed(), p.zSpeed() }) {
                assertTrue(speed >= -0.1 && speed < 0.1);
            }
        }
    }
}
