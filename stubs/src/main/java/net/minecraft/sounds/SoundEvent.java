// Stand-in for Minecraft's SoundEvent; sound is not rebuilt.
package net.minecraft.sounds;

public class SoundEvent {
}
