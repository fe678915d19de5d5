/*
 * Server answer of GET v3/vip/chat_ticket_list (getChatTicketList),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class ChatTicketCard implements Serializable {
}
