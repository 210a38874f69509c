package com.fennezo.frienderman.capabilities;

/**
 * The owner and state of one enderman; an empty owner means not befriended.
 */
public class FriendermanCapability implements IFriendermanCapability {
    /**
     * Starts empty, not null; the goodbye click leaves it null, so readers meet both.
     */
    private String ownerUUID = "";
    private FriendermanState state = FriendermanState.FOLLOWING;

    @Override
    public String getOwnerUUID() {
        return ownerUUID;
    }

    @Override
    public void setOwnerUUID(String owner) {
        this.ownerUUID = owner;
    }

    @Override
    public FriendermanState getState() {
        return state;
    }

    @Override
    public void setState(FriendermanState state) {
        this.state = state;
    }
}
