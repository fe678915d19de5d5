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

    public static class Seat extends BaseModel {
        public String seat;
        public V2Member member;
        /** 1 mic open, 0 mic muted. */
        public int mic_status;
        /** 1 the seat is closed by the host. */
        public int closed;
    }
}
