/*
 * A member on a seven-seat room's video seat (Room.living_members, keyed by seat), as the room's
 * answer and its ROOM_LIVING_MEMBERS message carry it; read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.audio.seven.bean;

import com.daltavia.model.live.LiveMember;

import java.io.Serializable;

public class LivingMember implements Serializable {
    public LiveMember member;
}
