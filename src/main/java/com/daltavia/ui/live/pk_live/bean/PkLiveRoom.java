/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.daltavia.ui.live.pk_live.bean;

import base.BaseModel;
import com.daltavia.ui.me.bean.V2Member;
import java.util.ArrayList;

/** A PK live room is a live room: the container (BaseLiveRoomActivity) opens it like the others. */
public class PkLiveRoom extends com.daltavia.ui.live.base.model.BaseLiveRoom {
    public String session_id;
    public Integer source;
    /** The mic seats: seat key ("11", "12", ...), who sits there and its mic state. */
    public ArrayList<Seat> seats;
    /** The opposing room while a PK battle runs, else null. */
    public PkLiveRoom pk_room;
    public String expId;
    /** Set when the room comes from the new live-room flow (bottom-tools bar): a family room, a new room, opened from a game. */
    public boolean isFamilyRoom;
    public boolean isNewLiveRoom;
    public boolean fromGame;
    /** Whether the presenter gets the 上热门 (hot list) tool in this room. */
    public Boolean show_top_btn;
    /** The RTC vendor serving the room ("1" Agora) and the room's RTC channel, its token and the push address. */
    public RtcServer rtc_server;
    public String channel_id;
    public String access_token;
    public String push_url;
    /** Whether the host may use the beauty settings in this room. */
    public Boolean beauty_switch;
    /** The room's managers (set from the manager list the room page asks for). */
    public java.util.List<V2Member> manager_members;

    public static class RtcServer implements java.io.Serializable {
        public String which;
        public String access_token;
        public String channel_id;
    }

    /** The room as the app's live-room holder (LiveRoomHolder) keeps a room. */
    public com.obrovan.data.live.bean.LiveRoom toDataLiveRoom() {
        com.obrovan.data.live.bean.LiveRoom room = new com.obrovan.data.live.bean.LiveRoom();
        room.setMode(parseLong(mode) == null ? 0 : parseLong(mode).intValue());
        room.setRoomId(parseLong(room_id) == null ? 0L : parseLong(room_id));
        room.setLiveId(parseLong(live_id) == null ? 0L : parseLong(live_id));
        room.setLegacyRoomId(room_id);
        room.setImRoomId(chat_room_id);
        room.setRtcChannelId(channel_id);
        room.setRtcAccessToken(access_token);
        room.setRecomId(recom_id);
        return room;
    }

    private static Long parseLong(String text) {
        try {
            return text == null ? null : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The members on the room's seats, keyed by seat (the room member collector reads them as live_members). */
    public java.util.Map<String, V2Member> getLive_members() {
        java.util.Map<String, V2Member> members = new java.util.LinkedHashMap<>();
        if (seats != null) {
            for (Seat seat : seats) {
                members.put(seat.seat, seat.member);
            }
        }
        return members;
    }

    public static class Seat extends BaseModel {
        public String seat;
        public V2Member member;
        /** 1 mic open, 0 mic muted. */
        public int mic_status;
        /** 1 the seat is closed by the host. */
        public int closed;
    }
}
