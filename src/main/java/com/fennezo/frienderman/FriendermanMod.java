/*
 * Declares the mod entry class with its id and the key under which each enderman's friend data is
 * attached.
 */
package com.fennezo.frienderman;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;

@Mod(FriendermanMod.MODID)
public class FriendermanMod {
    public static final String MODID = "frienderman";
    public static final ResourceLocation RESOURCE_LOCATION = new ResourceLocation(MODID, "frienderman_data");
}
