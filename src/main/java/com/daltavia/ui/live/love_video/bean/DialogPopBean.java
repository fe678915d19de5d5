/*
 * Server answer of GET v3/chats/show_member_pop (MessageMiscApi.fetchMemberPop),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.love_video.bean;

import java.io.Serializable;

public class DialogPopBean implements Serializable {
}
