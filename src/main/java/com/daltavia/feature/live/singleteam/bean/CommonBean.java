/*
 * Server answer of POST v3/chats/send_dynamic_effect (sendDynamicEffect), and a single-team member's chat,
 * read from JSON by the Gson converter.
 */
package com.daltavia.feature.live.singleteam.bean;

import java.io.Serializable;

public class CommonBean implements Serializable {
    /** The chat with a single-team member (GET v3/single_team/info). */
    private String chat_id;

    public String getChat_id() { return chat_id; }

    public void setChat_id(String chat_id) { this.chat_id = chat_id; }
}
