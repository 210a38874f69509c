/*
 * Modes a tamed enderman cycles through; saved by ordinal, so order matters.
 */
package com.fennezo.frienderman.capabilities;

public enum FriendermanState {
    FOLLOWING,
    STOPPED,
    WANDERING,
}
