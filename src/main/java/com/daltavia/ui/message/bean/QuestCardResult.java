/*
 * Server answer of GET v3/chats/refresh_question (refreshQuestion),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;

public class QuestCardResult implements Serializable {
}
