// Stand-in for Minecraft's ResetUniversalAngerTargetGoal; universal anger is off, as in the game by default.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {
    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {
    }
}
