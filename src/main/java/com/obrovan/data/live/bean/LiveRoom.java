/*
 * One live room as the room session keeps it after entry: its ids (new numeric room and live ids, the legacy
 * string id, the IM chat-room id, the RTC channel), its mode, the presenter, the RTC and KTV tokens and the
 * encoder settings the server hands out. A legacy room is one the server still names by its legacy id.
 */
package com.obrovan.data.live.bean;

import app.errors.RoomMode;
import com.daltavia.model.live.LiveMember;

public class LiveRoom {

    /** Encoder settings the server gives for the room's RTC stream. */
    public static class RtcServer {
        public int frame_rate;
        public int width;
        public int height;
        public int bitrate;
    }

    private int mode;
    private int liveMode;
    private long roomId;
    private long liveId;
    private String legacyRoomId;
    private String imRoomId;
    private String rtcChannelId;
    private String rtcAccessToken;
    private RtcServer rtcServer;
    private String ktvChannelId;
    private String ktvChannelToken;
    private String ktvRtmToken;
    private LiveMember member;
    private String recomId;
    private String enterRoomUuid;
    private String enterRoomType;
    private String maleId;
    private String femaleId;
    private boolean beautySwitch;
    private boolean unvisible;
    private boolean familyRoom;
    private boolean privateLiveRoom;
    private boolean chatVisible = true;
    private String topic;
    /** The presenter's member id, as the room entry sets it from the list the room came from. */
    private String presenterId;

    public String getPresenterId() { return presenterId; }
    public void setPresenterId(String presenterId) { this.presenterId = presenterId; }

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public int getLiveMode() { return liveMode; }
    public void setLiveMode(int liveMode) { this.liveMode = liveMode; }
    public long getRoomId() { return roomId; }
    public void setRoomId(long roomId) { this.roomId = roomId; }
    public long getLiveId() { return liveId; }
    public void setLiveId(long liveId) { this.liveId = liveId; }
    public long getLiveIdLong() { return liveId; }
    public long getLiveId_2() { return liveId; }
    public String getLegacyRoomId() { return legacyRoomId; }
    public void setLegacyRoomId(String legacyRoomId) { this.legacyRoomId = legacyRoomId; }
    public String getImRoomId() { return imRoomId; }
    public void setImRoomId(String imRoomId) { this.imRoomId = imRoomId; }
    public String getRtcChannelId() { return rtcChannelId; }
    public void setRtcChannelId(String rtcChannelId) { this.rtcChannelId = rtcChannelId; }
    public String getRtcAccessToken() { return rtcAccessToken; }
    public void setRtcAccessToken(String rtcAccessToken) { this.rtcAccessToken = rtcAccessToken; }
    public RtcServer getRtcServer() { return rtcServer; }
    public void setRtcServer(RtcServer rtcServer) { this.rtcServer = rtcServer; }
    public String getKtvChannelId() { return ktvChannelId; }
    public void setKtvChannelId(String ktvChannelId) { this.ktvChannelId = ktvChannelId; }
    public String getKtvChannelToken() { return ktvChannelToken; }
    public void setKtvChannelToken(String ktvChannelToken) { this.ktvChannelToken = ktvChannelToken; }
    public String getKtvRtmToken() { return ktvRtmToken; }
    public void setKtvRtmToken(String ktvRtmToken) { this.ktvRtmToken = ktvRtmToken; }
    public LiveMember getMember() { return member; }
    public void setMember(LiveMember member) { this.member = member; }
    public String getRecomId() { return recomId; }
    public void setRecomId(String recomId) { this.recomId = recomId; }
    public String getEnterRoomUuid() { return enterRoomUuid; }
    public void setEnterRoomUuid(String enterRoomUuid) { this.enterRoomUuid = enterRoomUuid; }
    public String getEnterRoomType() { return enterRoomType; }
    public void setEnterRoomType(String enterRoomType) { this.enterRoomType = enterRoomType; }
    public String getMaleId() { return maleId; }
    public void setMaleId(String maleId) { this.maleId = maleId; }
    public String getFemaleId() { return femaleId; }
    public void setFemaleId(String femaleId) { this.femaleId = femaleId; }
    public boolean getBeautySwitch() { return beautySwitch; }
    public void setBeautySwitch(boolean beautySwitch) { this.beautySwitch = beautySwitch; }
    public boolean getUnvisible() { return unvisible; }
    public void setUnvisible(boolean unvisible) { this.unvisible = unvisible; }
    public boolean isFamilyRoom() { return familyRoom; }
    public void setFamilyRoom(boolean familyRoom) { this.familyRoom = familyRoom; }
    public boolean isPrivateLiveRoom() { return privateLiveRoom; }
    public void setPrivateLiveRoom(boolean privateLiveRoom) { this.privateLiveRoom = privateLiveRoom; }
    public boolean isChatVisible() { return chatVisible; }
    public void setChatVisible(boolean chatVisible) { this.chatVisible = chatVisible; }
    public String getTopic() { return topic; }
    public void setTopic(String topic) { this.topic = topic; }

    /** The room's id as text: the legacy id of a legacy room, else the numeric room id. */
    public String getId() {
        return isLegacy() ? legacyRoomId : String.valueOf(roomId);
    }

    /** A legacy room is still named by its legacy string id. */
    public boolean isLegacy() {
        return legacyRoomId != null && !legacyRoomId.isEmpty();
    }

    public boolean isThreeMeetingRoom() {
        return liveMode == RoomMode.THREE_MEETING.value;
    }

    /** The IM topic of the room: the set topic, else the chat-room id. */
    public String topicOf() {
        return topic != null && !topic.isEmpty() ? topic : imRoomId;
    }

    /** A copy of this room in another mode and live (a family room switching mode). */
    public LiveRoom copy(int mode, long liveId) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        LiveRoom room = gson.fromJson(gson.toJson(this), LiveRoom.class);
        room.mode = mode;
        room.liveId = liveId;
        return room;
    }
}
