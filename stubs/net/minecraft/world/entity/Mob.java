// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import java.util.UUID;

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
}
