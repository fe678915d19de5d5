/*
 * Server answer of GET v3/member/skins/chat (getChatSkins), GET v3/member/skins/list (getMsgBubbleSkins),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class MsgBubbleInfoData implements Serializable {
    /** The skin's id, which the bubble shop sends as skin_id to use it (useChatSkinById). */
    public String id;
    /** The member these skins belong to. */
    public String member_id;
    /** Bubble images (PNG) for the member's sent and received messages. */
    public String send_bg_url;
    public String receive_bg_url;
    /** The wreath around the avatar: its image and its animation's name. */
    public String decorate;
    public String svga_name;
    /** The medal suit's name. */
    public String medal_suit;
    /** The text colour in the bubble (#RRGGBB or #AARRGGBB). */
    public String color;
}
