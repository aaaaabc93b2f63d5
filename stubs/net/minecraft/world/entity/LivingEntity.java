// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private float health = 20.0F;
    private boolean dead;

    public LivingEntity(Level level, UUID uuid) {
        super(level, uuid);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // Always gives an empty stack here, unlike the game, which returns the item held in that
        // hand.
        return ItemStack.f_41583_;
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, 20.0F));
    }

    public boolean isDead() {
        return dead;
    }

    public List<MobEffectInstance> getEffects() {
        return effects;
    }

    public boolean m_21219_() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces any instance of the same effect; the game merges the two, keeping the stronger
        // or longer one.
        effects.removeIf(e -> e.effect() == effect.effect());
        return effects.add(effect);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (dead || amount <= 0) {
            return false;
        }
        m_21153_(health - amount);
        if (health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            dead = true;
        }
        return true;
    }
}
