/*
 * One page of members who can be invited to the mic.
 */
package com.daltavia.ui.live.base.bean;

import java.io.Serializable;
import java.util.List;

public class LiveInviteListModel implements Serializable {
    public List<LiveInviteMember> list;
    public boolean is_end;
}
