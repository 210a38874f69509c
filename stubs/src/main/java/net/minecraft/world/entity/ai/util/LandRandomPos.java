// Stand-in for Minecraft's LandRandomPos: a random walkable spot near the mob, moved up out of the ground.
package net.minecraft.world.entity.ai.util;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
    /**
     * Returns the first walkable try, skipping Minecraft's restriction and malus checks and its
     * pick of the best-valued try.
     */
    public static Vec3 m_148488_(PathfinderMob mob, int horizontal, int vertical) {
        Random random = mob.m_21187_();
        for (int i = 0; i < 10; i++) {
            BlockPos pos = new BlockPos(mob.m_20185_() + random.nextInt(2 * horizontal + 1) - horizontal,
                    mob.m_20186_() + random.nextInt(2 * vertical + 1) - vertical,
                    mob.m_20189_() + random.nextInt(2 * horizontal + 1) - horizontal);
            while (!mob.f_19853_.m_8055_(pos).isAir()) {
                pos = pos.above();
            }
            if (WalkNodeEvaluator.m_77604_(mob.f_19853_, pos.m_122032_()) == BlockPathTypes.WALKABLE) {
                return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
            }
        }
        return null;
    }
}
