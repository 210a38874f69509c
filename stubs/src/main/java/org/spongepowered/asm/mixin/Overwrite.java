// Stand-in for Mixin's Overwrite annotation: the method takes the target's method's place.
package org.spongepowered.asm.mixin;

public @interface Overwrite {
}
