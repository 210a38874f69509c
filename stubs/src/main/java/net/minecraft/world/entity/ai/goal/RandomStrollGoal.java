// Stand-in for Minecraft's RandomStrollGoal: now and then walks the mob to a position it picks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    private final double speedModifier;
    private Vec3 wanted;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.f_25725_ = mob;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        if (f_25725_.m_21187_().nextInt(120) != 0) {
            return false;
        }
        wanted = m_7037_();
        return wanted != null;
    }

    /**
     * Stopping leaves navigation running here, unlike Minecraft's stop, which halts it.
     */
    @Override
    public boolean m_8045_() {
        return !f_25725_.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        f_25725_.m_21573_().moveTo(wanted.x, wanted.y, wanted.z, speedModifier);
    }

    protected Vec3 m_7037_() {
        return LandRandomPos.m_148488_(f_25725_, 10, 7);
    }
}
