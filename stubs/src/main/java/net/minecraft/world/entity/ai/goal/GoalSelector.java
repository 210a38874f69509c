// Stand-in for Minecraft's GoalSelector: stops, starts and ticks its goals over the live set.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Ignores priorities and flags, unlike Minecraft, where goals sharing a flag run by priority.
 */
public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    public Set<WrappedGoal> m_148105_() {
        return availableGoals;
    }

    public void m_148096_() {
        availableGoals.clear();
    }

    public void tick() {
        for (WrappedGoal goal : availableGoals) {
            if (goal.m_7620_() && !goal.m_26015_().m_8045_()) {
                goal.m_8041_();
            }
        }
        for (WrappedGoal goal : availableGoals) {
            if (!goal.m_7620_() && goal.m_26015_().m_8036_()) {
                goal.m_8056_();
            }
        }
        for (WrappedGoal goal : availableGoals) {
            if (goal.m_7620_()) {
                goal.m_26015_().m_8037_();
            }
        }
    }
}
