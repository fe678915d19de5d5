/*
 * Server answer of GET v3/vip/chat_ticket_list (getChatTicketList),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;
import java.util.List;

public class ChatTicketCard implements Serializable {
    /** Chat tickets, one per VIP product (matched by id). */
    public List<Ticket> tickets;
    /** Video blind-date cards, one per VIP product (matched by id). */
    public List<Card> cards;

    public static class Ticket implements Serializable {
        public String id;
        public String url;
        public String title;
        public String subTitle;
        /** 1 when the ticket comes with VIP (not a free one). */
        public int is_vip;

        public int is_vip() {
            return is_vip;
        }
    }

    public static class Card implements Serializable {
        public String id;
        /** 1 when the video card comes with VIP. */
        public int isVip;
    }
}
