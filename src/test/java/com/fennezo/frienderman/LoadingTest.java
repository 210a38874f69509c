/*
 * Checks that loading builds the mod and registers its capability, that only server endermen keep
 * one capability object, and that owner and state survive serializeCaps and deserializeCaps.
 */
package com.fennezo.frienderman;

import static com.fennezo.frienderman.capabilities.FriendermanState.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fennezo.frienderman.capabilities.FriendermanCapabilityProvider;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    @Test
    void loaderConstructsTheModAndRegistersItsHandlers() {
        assertInstanceOf(FriendermanMod.class, ModLoader.MODS.get("frienderman"));
        // The loader posts RegisterCapabilitiesEvent on the MOD bus alone.
        assertTrue(FriendermanCapabilityProvider.FRIENDERMAN_CAPABILITY.isRegistered());
    }

    @Test
    void onlyServerEndermenCarryTheCapability() {
        EnderMan enderman = enderman(0.0D);
        // The same object twice means one is attached; the client enderman and the player get a
        // different object on each call.
        assertSame(friend(enderman), friend(enderman));

        EnderMan client = new EnderMan(EntityType.ENDERMAN, new Level(true));
        assertNotSame(friend(client), friend(client));
        Player player = player("Alex");
        assertNotSame(friend(player), friend(player));
    }

    @Test
    void friendIsSavedAndLoaded() {
        EnderMan saved = enderman(0.0D);
        friend(saved).setOwnerUUID("owner");
        friend(saved).setState(WANDERING);
        EnderMan loaded = new EnderMan(EntityType.ENDERMAN, level);
        loaded.deserializeCaps(saved.serializeCaps());
        assertEquals("owner", friend(loaded).getOwnerUUID());
        assertEquals(WANDERING, friend(loaded).getState());

        CompoundTag withoutState = new CompoundTag();
        withoutState.m_128359_("owner", "owner");
        CompoundTag caps = new CompoundTag();
        // The key is the ResourceLocation's namespace:path text, the form serializeCaps and
        // deserializeCaps use for each provider.
        caps.put(FriendermanMod.RESOURCE_LOCATION.toString(), withoutState);
        loaded.deserializeCaps(caps);
        // The loaded friend was WANDERING before, so FOLLOWING shows that a missing state resets
        // to the default rather than keeping the old value.
        assertEquals(FOLLOWING, friend(loaded).getState());
    }
}
