/*
 * Server answer of POST v3/small_teams/send_msg (sendSyriVelMessage) and POST v3/video_rooms_new/{id}/push_msg,
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.base.model;

import java.io.Serializable;

public class VideoChatMsgResponse implements Serializable {
    /** "success" when the message went out. */
    public String push_msg;
    /** The text sent; the sender fills it in. */
    public String content;
    /** The sender's extension (medals, brand) the message carries. */
    public java.util.Map<String, Object> ext;
}
