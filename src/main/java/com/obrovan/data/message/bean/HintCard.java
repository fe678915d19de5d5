/*
 * Server answer of GET v3/chats/hint_info (getChatHintCard),
 * read from JSON by the Gson converter.
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class HintCard implements Serializable {
    /** The sender side and the receiver side of the card. */
    public HintCardMember member;
    public HintCardMember target;
    /** Where the card came from (logged). */
    public String source;
}
