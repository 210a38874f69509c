// Stand-in for Minecraft's TargetingConditions: another living target, passing the selector, within range.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    public static final TargetingConditions f_26872_ = m_148352_();
    private double range = -1.0D;
    private Predicate<LivingEntity> selector;

    public static TargetingConditions m_148352_() {
        return new TargetingConditions();
    }

    public TargetingConditions m_148355_() {
        // Nothing blocks sight in the flat world.
        return this;
    }

    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    public TargetingConditions m_26888_(Predicate<LivingEntity> selector) {
        this.selector = selector;
        return this;
    }

    /**
     * Skips Minecraft's team, sight and visibility-scaled range checks; a negative range means no
     * limit.
     */
    public boolean m_26885_(LivingEntity attacker, LivingEntity target) {
        return attacker != target && !target.isRemoved() && (selector == null || selector.test(target)) && (range < 0.0D || attacker.m_20280_(target) <= range * range);
    }
}
