// Stand-in for Minecraft's AirItem: the item of an empty stack.
package net.minecraft.world.item;

public class AirItem extends Item {
}
