/*
 * Shared set-up for the game tests: the mod loads once per test class, each test gets its own
 * ServerLevel, and helpers place entities, advance ticks, click with an item and render orbs,
 * messages and goals as plain values that assertions can compare.
 */
package com.fennezo.frienderman;

import com.fennezo.frienderman.capabilities.IFriendermanCapability;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;

/** The mod is loaded once through the stand-in loader; each test gets a server level of its own. */
abstract class GameTest {
    /**
     * JUnit makes a new instance per test method, so this level, and subclass fields built from
     * it, are fresh in each test.
     */
    final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load();
    }

    /**
     * Placed at (0, 0, z); players start at the origin, so z is the distance to them.
     */
    EnderMan enderman(double z) {
        EnderMan enderman = new EnderMan(EntityType.ENDERMAN, level);
        enderman.m_6021_(0.0D, 0.0D, z);
        level.m_7967_(enderman);
        return enderman;
    }

    Player player(String name) {
        Player player = new Player(level, name);
        level.m_7967_(player);
        return player;
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) {
            level.tick();
        }
    }

    /**
     * Orb values in the order of level.entities, so tests compare them as an ordered list.
     */
    List<Integer> orbs() {
        return level.entities.stream().filter(ExperienceOrb.class::isInstance).map(orb -> ((ExperienceOrb) orb).value).toList();
    }

    /**
     * Replaces slot 0 with a fresh stack, dropping whatever was there.
     */
    static void click(Player player, Entity target, Item item) {
        player.inventory[0] = new ItemStack(item);
        player.interactOn(target, InteractionHand.MAIN_HAND);
    }

    static IFriendermanCapability friend(Entity enderman) {
        return Utils.getCapability(enderman);
    }

    /**
     * Every message needs a colour: a TextComponent left on Style.f_131099_ has a null colour, and
     * calling name on it throws.
     */
    static List<String> messages(Player player) {
        return player.messages.stream().map(message -> message.getStyle().color().name() + ": " + message.m_6111_()).toList();
    }

    static List<String> goals(GoalSelector selector) {
        return selector.m_148105_().stream().map(goal -> goal.getPriority() + " " + goal.m_26015_().getClass().getSimpleName()).toList();
    }

    static boolean running(GoalSelector selector, Class<?> type) {
        return selector.m_148105_().stream().anyMatch(goal -> goal.m_7620_() && type.isInstance(goal.m_26015_()));
    }

    /** Turns the player to look into the enderman's eyes (eye heights 1.62 and 2.55). */
    static void lookAt(Player player, Entity enderman) {
        double dx = enderman.m_20185_() - player.m_20185_();
        // Player at the origin, enderman at z 10: dx 0, dz 10, dy 0.93, so yaw 0 and pitch about
        // -5.3, which looks upward.
        double dy = enderman.m_20186_() + 2.55D - player.m_20186_() - 1.62D;
        double dz = enderman.m_20189_() - player.m_20189_();
        player.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), (float) -Math.toDegrees(Math.atan2(dx, dz)), (float) -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz))));
    }
}
