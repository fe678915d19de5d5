/*
 * Server answer of GET v3/chats/notification (getChatNotifications),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class ReplyNotification implements Serializable {
    /** The notice's id, also the paging cursor (last_id) of the next page. */
    public String id;
    /** Who replied or liked: nickname and avatar. */
    public String nickname;
    public String avatar;
    /** What was said, and the moment it is about. */
    public String content;
    public String moment_id;
    public String created_at;
}
