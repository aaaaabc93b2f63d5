// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private Entity leashHolder;

    public Mob(Level level) {
        super(level, UUID.randomUUID());
    }

    public Entity m_21524_() {
        return leashHolder;
    }

    public void m_21455_(boolean broadcast, boolean dropItem) {
        leashHolder = null;
    }

    public void m_21463_(Entity holder, boolean broadcast) {
        leashHolder = holder;
    }

    /** As in the game: a new mob arrives, the original is removed. */
    @Override
    public Entity m_5489_(ServerLevel destination) {
        m_9236_().removeEntity(this);
        Mob copy = new Mob(destination);
        // Only the position carries over; the game's copy also takes on the old mob's saved data.
        copy.m_6021_(m_20182_().f_82479_, m_20182_().f_82480_, m_20182_().f_82481_);
        return copy;
    }
}
