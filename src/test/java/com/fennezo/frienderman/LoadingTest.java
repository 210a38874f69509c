package com.fennezo.frienderman;

import static org.junit.jupiter.api.Assertions.*;

import com.fennezo.frienderman.capabilities.FriendermanCapabilityProvider;
import com.fennezo.frienderman.capabilities.FriendermanState;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    static final String OWNER = "owner";

    @Test
    void loaderConstructsTheModAndRegistersItsHandlers() {
        assertInstanceOf(FriendermanMod.class, ModLoader.MODS.get("frienderman"));
        // The loader posts RegisterCapabilitiesEvent on the MOD bus alone.
        assertTrue(FriendermanCapabilityProvider.FRIENDERMAN_CAPABILITY.isRegistered());
    }

    @Test
    void onlyServerEndermenCarryTheCapability() {
        EnderMan enderman = enderman(0.0D);
        friend(enderman).setState(FriendermanState.WANDERING);
        assertSame(friend(enderman), friend(enderman));
        assertEquals(FriendermanState.WANDERING, friend(enderman).getState());

        EnderMan client = new EnderMan(EntityType.ENDERMAN, new Level(true));
        assertNotSame(friend(client), friend(client));
        Player player = player("Alex");
        assertNotSame(friend(player), friend(player));
    }

    @Test
    void friendIsSavedAndLoaded() {
        EnderMan saved = enderman(0.0D);
        friend(saved).setOwnerUUID(OWNER);
        friend(saved).setState(FriendermanState.WANDERING);
        EnderMan loaded = new EnderMan(EntityType.ENDERMAN, level);
        loaded.deserializeCaps(saved.serializeCaps());
        assertEquals(OWNER, friend(loaded).getOwnerUUID());
        assertEquals(FriendermanState.WANDERING, friend(loaded).getState());

        CompoundTag withoutState = new CompoundTag();
        withoutState.m_128359_("owner", OWNER);
        CompoundTag caps = new CompoundTag();
        caps.put(FriendermanMod.RESOURCE_LOCATION.toString(), withoutState);
        loaded.deserializeCaps(caps);
        assertEquals(FriendermanState.FOLLOWING, friend(loaded).getState());
    }
}
