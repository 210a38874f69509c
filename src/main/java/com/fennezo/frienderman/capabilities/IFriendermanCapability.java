/*
 * Per-enderman data: the owner's id as a string and the current mode.
 */
package com.fennezo.frienderman.capabilities;

public interface IFriendermanCapability {
    String getOwnerUUID();
    void setOwnerUUID(String owner);

    FriendermanState getState();
    void setState(FriendermanState state);
}
