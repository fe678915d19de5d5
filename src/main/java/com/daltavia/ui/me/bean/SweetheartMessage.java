/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.daltavia.ui.me.bean;

import base.BaseModel;

public class SweetheartMessage extends BaseModel {
    /** The sender and the receiver of the roses. */
    public V2Member member;
    public V2Member target;
    /** Roses sent; 18888 and more plays the super effect. */
    public int rose_count;
    /** The room the pairing happened in; the pairing banner opens it. */
    public String room_id;

    /** The room the relation was made in. */
    public String scene_id;

    /** Whether the relation was made in the room [roomId]. */
    public boolean isCurrentRoom(String roomId) {
        return roomId != null && (roomId.equals(scene_id) || roomId.equals(room_id));
    }

    public String getRoomId() {
        return room_id;
    }
}
