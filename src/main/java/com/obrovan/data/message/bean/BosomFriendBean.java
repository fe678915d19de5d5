/*
 * Server answer of GET v3/relations/bosom_friends_toast_list (getBosomFriendToastList),
 * read from JSON by the Gson converter.
 */
package com.obrovan.data.message.bean;

import com.daltavia.ui.me.bean.V2Member;

import java.io.Serializable;

public class BosomFriendBean implements Serializable {
    /** A bosom-friend (relation) request or its answer as the room shows it. */
    public int category;
    public String category_name;
    public int status;
    public String gift_name;
    public String gift_price;
    public String gift_pic_url;
    public String gift_id;
    public V2Member target;
    public String friend_level_name;
    public int friend_level;
    public int is_invitation_or_receive;
    public long expired_at;
    public int pay_member_config;

    /** 1 when the target invites the member; otherwise the member's own invitation was received. */
    public boolean isInvitation() {
        return is_invitation_or_receive == 1;
    }
}
