// Stand-in for Mixin's Mixin annotation: names the classes a mixin applies to.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    /**
     * No targets, priority or remap here.
     */
    Class<?>[] value();
}
