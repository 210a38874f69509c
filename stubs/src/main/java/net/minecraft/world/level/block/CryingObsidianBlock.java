// Stand-in for Minecraft's CryingObsidianBlock.
package net.minecraft.world.level.block;

public class CryingObsidianBlock extends Block {
}
