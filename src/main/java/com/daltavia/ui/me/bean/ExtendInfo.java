/*
 * Server answer of GET v3/members_new/{id}/ext (getMemberExtendInfo),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.util.List;
import java.io.Serializable;

public class ExtendInfo implements Serializable {
    /** The sender as a chat message's extension carries them: account and profile, role and badges. */
    public String account;
    public String nickname;
    public String avatar;
    public int sex;
    public String type;
    public boolean is_admin;
    public String role;
    public MemberBrand brand;
    public Object noble;
    public List<Object> medal_list;
    public Object extend_brand;
    public com.obrovan.core.liveroom.ui.chat.bean.ExtendBrandBean extend_brand_v2;
    public int gravity_level;
    /** The medal types to show beside the sender's name (MedalType ids, activity and gift-set medal ids). */
    public List<Integer> medals;
    public String bubble_background_url;
    /** The newcomer's relations with people in the room (enter-room messages). */
    public List<String> relations;
    /** The chat medals' data: noble id, birthday, enter-room button, peach plate, single-team level and rank. */
    public String nobel;
    public boolean is_birthday;
    public com.obrovan.core.liveroom.ui.chat.bean.EnterRoomBtn enter_room_button;
    public com.obrovan.core.liveroom.ui.chat.bean.PeachBean peach;
    public com.obrovan.core.liveroom.ui.chat.bean.SingleTeamLevel single_party_level;
    public com.obrovan.core.liveroom.ui.chat.bean.SingleTeamLevel single_party_rank;

    public boolean is_birthday() {
        return is_birthday;
    }
}
