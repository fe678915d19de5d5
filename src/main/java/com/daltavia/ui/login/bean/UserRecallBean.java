/*
 * Server answer of POST v3/member/unactive_member_reception (getUnactiveMemberReception),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.login.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserRecallBean implements Serializable {
    /** The recall's welcome gift; its gift_type ("gift" or "experience_card") names the recall kind. */
    public RecallGift gift;
    /** The rooms offered to the returning member (the recall screen's list). */
    public ArrayList<GuestRoom> guest_rooms;

    public static class RecallGift implements Serializable {
        public String gift_type;
    }
}
