// Stand-in for Minecraft's TargetGoal: keeps the mob's target while it lives within follow range.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
    }

    /**
     * Keeps any live target in range, skipping Minecraft's sight, team and attack checks; mustSee
     * is ignored.
     */
    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        if (target == null || target.isRemoved() || f_26135_.m_20280_(target) > m_7623_() * m_7623_()) {
            return false;
        }
        f_26135_.m_6710_(target);
        return true;
    }

    @Override
    public void m_8041_() {
        f_26135_.m_6710_(null);
    }

    protected double m_7623_() {
        return f_26135_.getFollowRange();
    }

    protected boolean m_26150_(LivingEntity target, TargetingConditions conditions) {
        return target != null && conditions.m_26885_(f_26135_, target);
    }
}
