// Stand-in for Minecraft's NearestAttackableTargetGoal: on start, its target becomes the mob's.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Never searches for a target and ignores all but the mob, unlike Minecraft's.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected LivingEntity f_26050_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, mustSee);
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26050_);
        super.m_8056_();
    }

    public void m_26070_(LivingEntity target) {
        f_26050_ = target;
    }
}
