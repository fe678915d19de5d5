/*
 * One question card of the chat panel (v3/chats/refresh_question), read from JSON by the Gson
 * converter.
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class QuestCard implements Serializable {
    public int question_id;
    /** The question the card asks. */
    public String question;
}
