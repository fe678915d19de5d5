/*
 * The extra column of a chat message read as JSON (MessageEntity.getMsgExtra): the hint line that
 * the message list shows after the message.
 */
package com.obrovan.data.message.bean;

public class MsgExtra {
    public Hint hint;
}
