/*
 * Server answer of the live invite recommendations (recommended members to invite into a room); ConnectBean
 * is the connection state a live member carries (connect). Read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class RecommendInviteModel implements Serializable {
    public static class ConnectBean implements Serializable {
        public int status;
        public String room_id;
        public String mode;
        /** The member the room's screen is connected with; an avatar marks the pop-up "connected". */
        public com.daltavia.model.live.LiveMember connect_member;
    }

    /** Which invite this is; SEVEN_INVITE opens the seven-seat room invite. */
    public enum InviteScene {
        NORMAL("normal"),
        SEVEN_INVITE("seven_invite");

        private final String key;

        InviteScene(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /** Tracking parameters to send back with the next request. */
    private String ext_map;
    /** Seconds until the next invite request; 0 means the default. */
    private int next_time;
    private String invite_scene;
    /** Id of this invite, the text shown on it and whether it comes with a trial card. */
    public String invite_id;
    public String message;
    public int trial_card_count;
    /** 0 when the server has no recommendation to show this time. */
    public int is_recommend = 1;
    /** The guest the room is recommended with. */
    public String guest_id;
    /** The room's connected-screen state, copied onto the shown member. */
    public ConnectBean connect;
    public String room_id;
    public Integer mode;
    /** The room the member is invited to. */
    private VideoRoom video_room;

    public VideoRoom getVideo_room() { return video_room; }

    public String getExt_map() { return ext_map; }
    public int getNext_time() { return next_time; }
    public String getInvite_scene() { return invite_scene; }
    public String getInvite_id() { return invite_id; }

    /** How an invite scene is reported: 1 is the exclusive-member invite, any other the system recommendation. */
    public static String getInviteType(int scene) { return scene == 1 ? "专属团员" : "系统推荐"; }

    /** Whether another guest is already on the mic of the room applied for (check answer). */
    public boolean is_on_mic;
    public boolean is_on_mic() { return is_on_mic; }
}
