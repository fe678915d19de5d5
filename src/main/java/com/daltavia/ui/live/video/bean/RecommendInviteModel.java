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
    }
}
