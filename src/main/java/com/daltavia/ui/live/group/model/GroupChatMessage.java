/*
 * The message sent to a small team's chat (GroupChatMessageBody.meta): its text content.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class GroupChatMessage implements Serializable {
    public String content;

    public String getContent() {
        return content;
    }
}
