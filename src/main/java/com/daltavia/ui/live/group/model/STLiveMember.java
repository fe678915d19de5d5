/*
 * Server answer of GET v3/smallteams/member/list (getSyriVelMemberList), GET v3/smallteams/member/list2 (getSyriVelMembersPage),
 * read from JSON by the Gson converter.
 * A member of a small team's room: the mic record id, the member, and whether they left the room.
 */
package com.daltavia.ui.live.group.model;

import com.daltavia.ui.me.bean.V2Member;

import java.io.Serializable;

public class STLiveMember implements Serializable {
    /** The mic record id (finishMic takes it). */
    public String id;
    public V2Member member;
    /** Set while a member on the mic has left the room. */
    public boolean isOffline;

    /** isOffline under the name the KTV panel reads. */
    public boolean getOffline() {
        return isOffline;
    }
}
