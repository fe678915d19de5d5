/*
 * Server answer of POST v3/small_teams/send_msg (sendSyriVelMessage),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.base.model;

import java.io.Serializable;

public class VideoChatMsgResponse implements Serializable {
}
