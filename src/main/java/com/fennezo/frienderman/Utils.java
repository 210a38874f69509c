/*
 * Helpers shared by the event handlers for reading an enderman's friend data, messaging players
 * and rewriting enderman AI. A wild enderman only has its look-for-player goal swapped in
 * f_21346_. Taming empties both f_21345_ and f_21346_ and installs a companion goal set, which
 * also discards that earlier swap.
 */
package com.fennezo.frienderman;

import com.fennezo.frienderman.capabilities.FriendermanCapability;
import com.fennezo.frienderman.capabilities.FriendermanCapabilityProvider;
import com.fennezo.frienderman.capabilities.IFriendermanCapability;
import com.fennezo.frienderman.goals.ModEndermanLookForPlayerGoal;
import com.fennezo.frienderman.goals.ModFollowOwnerGoal;
import com.fennezo.frienderman.goals.ModOwnerHurtByTargetGoal;
import com.fennezo.frienderman.goals.ModOwnerHurtTargetGoal;
import com.fennezo.frienderman.goals.ModSitWhenOrderedToGoal;
import com.fennezo.frienderman.goals.ModWaterAvoidingRandomStrollGoal;

import java.util.Set;

import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;

public class Utils {
    public static IFriendermanCapability getCapability(Entity enderMan) {
        // When the entity carries no capability, a fresh default FriendermanCapability is
        // returned; it is attached to nothing, so values set on it are lost once the call ends.
        return enderMan.getCapability(FriendermanCapabilityProvider.FRIENDERMAN_CAPABILITY).orElse(new FriendermanCapability());
    }

    public static void sendPlayerMessage(Player player, String text) {
        // The colour comes from a case-insensitive match of m_7755_().m_6111_() against a fixed
        // string: a match gets dark_purple, anything else light_purple.
        String color = "ExampleUser".equalsIgnoreCase(player.m_7755_().m_6111_()) ? "dark_purple" : "light_purple";
        player.m_5661_(new TextComponent(text).m_6270_(Style.f_131099_.m_131148_(TextColor.m_131268_(color))), true);
    }

    public static void replaceLookForPlayerGoal(EnderMan enderman) {
        // Replace the vanilla look-for-player target goal with the mod's own version
        Set<WrappedGoal> availableGoals = enderman.f_21346_.m_148105_();
        // The vanilla goal is matched by its exact binary class name, with $ marking the nested
        // class, so every other goal in this selector stays in place.
        availableGoals.removeIf(wrappedGoal -> wrappedGoal.m_26015_().getClass().getName().equals("net.minecraft.world.entity.monster.EnderMan$EndermanLookForPlayerGoal"));

        // Added at priority 1; in a goal selector, lower numbers take precedence over higher ones.
        enderman.f_21346_.m_25352_(1, new ModEndermanLookForPlayerGoal(enderman, enderman::m_21674_));
    }
    public static void befriendEnderman(EnderMan enderman) {
        // Each selector goes through the same three steps: goals passing m_7620_ get m_8041_, the
        // selector is cleared, then new goals are added at priorities counting up from 1.
        enderman.f_21345_.m_148105_().stream().filter(WrappedGoal::m_7620_).forEach(WrappedGoal::m_8041_);
        enderman.f_21345_.m_148096_();
        enderman.f_21345_.m_25352_(1, new FloatGoal(enderman));
        enderman.f_21345_.m_25352_(2, new ModSitWhenOrderedToGoal(enderman));
        enderman.f_21345_.m_25352_(3, new LeapAtTargetGoal(enderman, 0.4F));
        enderman.f_21345_.m_25352_(4, new MeleeAttackGoal(enderman, 1.0D, true));
        enderman.f_21345_.m_25352_(5, new ModFollowOwnerGoal(enderman, 1.0D, 10.0F, 2.0F, false));
        enderman.f_21345_.m_25352_(6, new ModWaterAvoidingRandomStrollGoal(enderman, 1.0D));
        enderman.f_21345_.m_25352_(7, new LookAtPlayerGoal(enderman, Player.class, 8.0F));
        enderman.f_21345_.m_25352_(8, new RandomLookAroundGoal(enderman));

        enderman.f_21346_.m_148105_().stream().filter(WrappedGoal::m_7620_).forEach(WrappedGoal::m_8041_);
        enderman.f_21346_.m_148096_();
        // Only owner-driven targeting and the anger reset remain, so the goal added by
        // replaceLookForPlayerGoal is gone after the clear above.
        enderman.f_21346_.m_25352_(1, new ModOwnerHurtByTargetGoal(enderman));
        enderman.f_21346_.m_25352_(2, new ModOwnerHurtTargetGoal(enderman));
        enderman.f_21346_.m_25352_(3, (new ResetUniversalAngerTargetGoal<>(enderman, true)));

        enderman.m_20331_(true);
    }
}
