/*
 * Server answer of GET v3/chats/show_member_pop (MessageMiscApi.fetchMemberPop),
 * read from JSON by the Gson converter: the 1v1 call price prompt the chat shows when it opens
 * (title, text and button; no text means no prompt).
 */
package com.daltavia.ui.live.love_video.bean;

import java.io.Serializable;

public class DialogPopBean implements Serializable {
    public String title;
    public String content;
    public String btn_text;
}
