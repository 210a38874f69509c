// Stand-in for Mixin's Invoker annotation: the method calls the target's method that the refmap names.
package org.spongepowered.asm.mixin.gen;

/**
 * Lacks real Mixin's value naming the target.
 */
public @interface Invoker {
}
