/*
 * Lets a befriended enderman wander at random only while its capability state is WANDERING. Both
 * the start and continue checks test that state before deferring to RandomStrollGoal. m_7037_
 * picks the destination. If m_20072_ is true, it tries a LandRandomPos spot and falls back to the
 * parent's choice when none is found. Otherwise a random draw against probability decides between
 * LandRandomPos and the parent's choice.
 */
package com.fennezo.frienderman.goals;

import com.fennezo.frienderman.Utils;
import com.fennezo.frienderman.capabilities.FriendermanState;
import com.fennezo.frienderman.capabilities.IFriendermanCapability;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.phys.Vec3;

public class ModWaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    /**
     * Threshold for the random draw in m_7037_; the two-argument constructor uses 0.001.
     */
    protected final float probability;
    private final EnderMan enderMan;

    public ModWaterAvoidingRandomStrollGoal(EnderMan enderMan, double speedModifier) {
        this(enderMan, speedModifier, 0.001F);
    }

    public ModWaterAvoidingRandomStrollGoal(EnderMan enderMan, double speedModifier, float probability) {
        super(enderMan, speedModifier);
        this.probability = probability;
        this.enderMan = enderMan;
    }

    public boolean m_8045_() {
        IFriendermanCapability cap = Utils.getCapability(enderMan);
        // The state is checked first, so the parent is never consulted once the enderman leaves
        // WANDERING.
        return cap.getState() == FriendermanState.WANDERING && super.m_8045_();
    }

    public boolean m_8036_() {
        IFriendermanCapability cap = Utils.getCapability(enderMan);
        return cap.getState() == FriendermanState.WANDERING && super.m_8036_();
    }

    @Nullable
    protected Vec3 m_7037_() {
        if (this.f_25725_.m_20072_()) {
            Vec3 vec3 = LandRandomPos.m_148488_(this.f_25725_, 15, 7);
            // A null from LandRandomPos falls back to the parent's position.
            return vec3 == null ? super.m_7037_() : vec3;
        } else {
            // With the default 0.001, a draw of 0.0005 goes to the parent, while any draw of 0.001
            // or more uses LandRandomPos with 10 and 7.
            return this.f_25725_.m_21187_().nextFloat() >= this.probability ? LandRandomPos.m_148488_(this.f_25725_, 10, 7) : super.m_7037_();
        }
    }
}
