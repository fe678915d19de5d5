/*
 * Server answer of GET v3/chats/refresh_question (refreshQuestion),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.message.bean;

import com.obrovan.data.message.bean.QuestCard;

import java.io.Serializable;
import java.util.List;

public class QuestCardResult implements Serializable {
    /** How many cards the category holds. */
    public int capacity;
    public List<QuestCard> question_list;
}
