/*
 * One page of the VIP banner: its type (0 visitors, 1 liked me, 2 exposure ... 10 chat ticket,
 * 11 video card), title, image, text, and what the page shows (visitors, chat ticket or video card).
 * mFromSource names the screen that shows it ("pay_vip_success" draws white text).
 */
package com.daltavia.model.config;

import com.daltavia.ui.me.bean.ChatTicketCard;
import com.daltavia.ui.me.bean.LikedMeMember;

import java.io.Serializable;
import java.util.List;

public class BannerVipBean implements Serializable {
    private int type;
    public String title;
    public String image_url;
    public String content;
    /** Recent visitors (type 0). */
    public List<LikedMeMember> list;
    /** The chat ticket of the chosen product (type 10). */
    public ChatTicketCard.Ticket chatTicket;
    /** The video card of the chosen product (type 11). */
    public ChatTicketCard.Card videoCard;
    public String mFromSource;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
