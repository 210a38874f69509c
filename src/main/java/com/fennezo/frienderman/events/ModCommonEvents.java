/*
 * Registers the friend-data interface on the mod bus so the capability handle used when attaching
 * resolves.
 */
package com.fennezo.frienderman.events;

import com.fennezo.frienderman.FriendermanMod;
import com.fennezo.frienderman.capabilities.IFriendermanCapability;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FriendermanMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCommonEvents {
    @SubscribeEvent
    public static void capabilityRegister(RegisterCapabilitiesEvent event) {
        // This is required for FriendermanCapabilityProvider.FRIENDERMAN_CAPABILITY to be filled
        // in.
        event.register(IFriendermanCapability.class);
    }
}
