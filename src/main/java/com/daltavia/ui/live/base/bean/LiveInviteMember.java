/*
 * A member in an invite-to-mic list: the member's profile plus whether an invite is already out.
 */
package com.daltavia.ui.live.base.bean;

import com.daltavia.ui.me.bean.V2Member;

public class LiveInviteMember extends V2Member {
    public boolean invited;
}
