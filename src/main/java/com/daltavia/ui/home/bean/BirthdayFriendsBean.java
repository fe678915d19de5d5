/*
 * Server answer of GET v3/video_rooms/birthday_pop (getBirthdayPop),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class BirthdayFriendsBean implements Serializable {
    /** 0 when there is a birthday pop-up to show. */
    public int code;
    /** Which pop-up: 1 the birthday greeting, 2 the new birthday greeting, 3 the matchmaker's birthday setting. */
    public int pop_type;
    /** The greeting text. */
    public String content;
    /** The matchmaker's birthday-setting text (pop_type 3). */
    public String birthday_manual_text;
}
