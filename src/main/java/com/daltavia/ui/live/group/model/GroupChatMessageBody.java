/*
 * Request or answer body of the backend endpoints in ApiService, mapped by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class GroupChatMessageBody implements Serializable {
    /** The message itself (its text content). */
    public GroupChatMessage meta;

    public GroupChatMessage getMeta() {
        return meta;
    }
}
