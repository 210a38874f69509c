/*
 * Invoker interface mixed into EnderMan that generates callers for three of its methods, so other
 * code can call them on an EnderMan cast to IEnderMan.
 */
package com.fennezo.frienderman.mixins;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(EnderMan.class)
public interface IEnderMan {

	@Invoker
	boolean callIsLookingAtMe(Player player);

	@Invoker
	boolean callTeleport();

	@Invoker
	boolean callTeleportTowards(Entity target);
}
