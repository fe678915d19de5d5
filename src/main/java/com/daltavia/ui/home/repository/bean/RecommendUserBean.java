/*
 * Server answer of GET v3/video_rooms/search (searchVideoRooms), GET v3/members/list (getMemberList),
 * read from JSON by the Gson converter: a member card of the home feed, the member's profile plus
 * what the feed adds (new labels, card strategy, moment album, verification, tracking values).
 */
package com.daltavia.ui.home.repository.bean;

import com.daltavia.ui.home.bean.MomentItemInfo;
import com.daltavia.ui.me.bean.V2Member;
import com.obrovan.data.message.bean.LabelModel;

import java.io.Serializable;
import java.util.List;

public class RecommendUserBean extends V2Member implements Serializable {
    /** The new-style labels (kind and text) shown under the name. */
    public List<LabelModel> labels_v2;
    /** 1 when the member passed the real-person check. */
    public int real_person;
    /** Verification badge kind; null when the server sends none. */
    public String user_verification_type;
    public String request_id;
    /** Tracking values of the card: its page, and whether it was loaded and shown automatically. */
    public int user_card_page;
    public boolean user_card_is_auto_load;
    public boolean user_card_is_auto_expose;
    /** How the card shows its parts. */
    public Strategy strategy;
    /** The member's latest moments, shown as an album when there are three or more. */
    public List<MomentItemInfo> moment_info;
    // monologue_status (0 when the monologue passed review) comes from V2Member.
    /** True when this member liked the viewer. */
    public boolean like_me;
    /** The member's A/B group of the home info (which online or active text the card shows). */
    public int group;
    /** The last-active text the server words itself. */
    public String active;
    /** The list's tip text, sent with the first member of the first page (shown briefly above the list). */
    public String tips;

    public static class Strategy implements Serializable {
        /** "1" or "2": the live status text gets a stroke ("2" also shortens it). */
        public String live_status_style;
        /** "1" or "2": lines of the bottom text. */
        public String bottom_text_line_number;
        /** "1": the new album layout. */
        public String image_list_style;
    }

    public List<LabelModel> getLabels_v2() {
        return labels_v2;
    }

    public int getReal_person() {
        return real_person;
    }

    public String getUser_verification_type() {
        return user_verification_type;
    }

    public int getUser_card_page() {
        return user_card_page;
    }

    public boolean getUser_card_is_auto_load() {
        return user_card_is_auto_load;
    }

    public boolean getUser_card_is_auto_expose() {
        return user_card_is_auto_expose;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public List<MomentItemInfo> getMoment_info() {
        return moment_info;
    }
}
