// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final UUID uuid;
    private final DamageSources damageSources = new DamageSources();
    private Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    private float xRot;

    public Entity(Level level, UUID uuid) {
        this.uuid = uuid;
        this.level = level;
        // Joins the level as soon as it is constructed; in the game an entity enters a level only
        // when addFreshEntity is called.
        level.addFreshEntity(this);
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(position.f_82479_, position.f_82480_, position.f_82481_);
    }

    public AABB m_20191_() {
        double x = position.f_82479_, y = position.f_82480_, z = position.f_82481_;
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public MinecraftServer m_20194_() {
        return level instanceof ServerLevel serverLevel ? serverLevel.m_7654_() : null;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_20334_(double x, double y, double z) {
    }

    public void m_6021_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public Entity m_5489_(ServerLevel destination) {
        // Moves this same object into the destination; the game's Entity creates a new copy in the
        // destination and removes this one.
        if (destination != level) {
            level.removeEntity(this);
            level = destination;
            destination.addFreshEntity(this);
        }
        return this;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    public DamageSources m_269291_() {
        return damageSources;
    }
}
