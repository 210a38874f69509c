// Stand-in for Mixin's Shadow annotation: the member stands for the target's own.
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
