/*
 * Server answer of GET v3/chats_new/{id} (getConversation), GET v3/chats/search (searchChats), POST v3/chats/delete (deleteChat) and more,
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.message.bean.v1;

import java.io.Serializable;

public class V1HttpConversationBean implements Serializable {
    public String id;
    public String conversation_type;
    public String extra_type;
    public int unread_count;
    public String updated_at;
    public String tags;
    /** The member on the other side of the conversation. */
    public com.obrovan.data.message.db.table.MessageMemberEntity member;
}
