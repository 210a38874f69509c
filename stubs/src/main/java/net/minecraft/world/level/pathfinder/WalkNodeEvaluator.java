// Stand-in for Minecraft's WalkNodeEvaluator: a spot is walkable when it is air over a solid block.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class WalkNodeEvaluator {
    public static BlockPathTypes m_77604_(BlockGetter level, BlockPos.MutableBlockPos pos) {
        if (!level.m_8055_(pos).isAir()) {
            return BlockPathTypes.BLOCKED;
        }
        return level.m_8055_(pos.m_7495_()).isAir() ? BlockPathTypes.OPEN : BlockPathTypes.WALKABLE;
    }
}
