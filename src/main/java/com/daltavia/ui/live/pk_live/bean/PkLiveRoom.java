/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.daltavia.ui.live.pk_live.bean;

import base.BaseModel;
import com.daltavia.ui.me.bean.V2Member;
import java.util.ArrayList;

public class PkLiveRoom extends BaseModel {
    public String room_id;
    public String live_id;
    public String recom_id;
    public String session_id;
    public String chat_room_id;
    /** Room kind: "audio", "video" or "video_hall". */
    public String mode;
    public Integer source;
    /** The host who opened the room. */
    public V2Member member;
    /** The mic seats: seat key ("11", "12", ...), who sits there and its mic state. */
    public ArrayList<Seat> seats;
    /** The opposing room while a PK battle runs, else null. */
    public PkLiveRoom pk_room;
    public String enterRoomType;
    public String enterRoomUuid;
    public String expId;
    public int enterRoomIndex;

    public static class Seat extends BaseModel {
        public String seat;
        public V2Member member;
        /** 1 mic open, 0 mic muted. */
        public int mic_status;
        /** 1 the seat is closed by the host. */
        public int closed;
    }
}
