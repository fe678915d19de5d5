/*
 * Server answer of GET v3/member/skins/chat (getChatSkins), GET v3/member/skins/list (getMsgBubbleSkins),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class MsgBubbleInfoData implements Serializable {
}
