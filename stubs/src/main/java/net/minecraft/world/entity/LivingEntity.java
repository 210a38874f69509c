// Stand-in for Minecraft's LivingEntity: who last hurt it, and whom it last hurt, with the tick of each.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;

    protected LivingEntity(Level level) {
        super(level);
    }

    public Random m_21187_() {
        return f_19796_;
    }

    public LivingEntity m_142581_() {
        return lastHurtByMob;
    }

    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = f_19797_;
    }

    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    public int m_21215_() {
        return lastHurtMobTimestamp;
    }

    public void setLastHurtMob(LivingEntity mob) {
        lastHurtMob = mob;
        lastHurtMobTimestamp = f_19797_;
    }
}
