/*
 * Server answer of PUT v3/chats/update_gift_msg_state (updateGiftMsgState),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;

public class GetGiftResult implements Serializable {
}
