/*
 * EventBus event: the open room changed mode (three-person meeting / mode switch / to a private
 * room). BaseLiveRoomActivity rebuilds its room list around the room these fields describe.
 */
package com.obrovan.core.liveroom.ui.switchmode;

public class EventSwitchMode {
    private String roomId;
    private String newRoomId;
    private String liveId;
    private String mode;
    private boolean toPrivate;

    public String getRoomId() { return roomId; }

    public void setRoomId(String roomId) { this.roomId = roomId; }

    public String getNewRoomId() { return newRoomId; }

    public void setNewRoomId(String newRoomId) { this.newRoomId = newRoomId; }

    public String getLiveId() { return liveId; }

    public void setLiveId(String liveId) { this.liveId = liveId; }

    public String getMode() { return mode; }

    public void setMode(String mode) { this.mode = mode; }

    public boolean isToPrivate() { return toPrivate; }

    public void setToPrivate(boolean toPrivate) { this.toPrivate = toPrivate; }
}
