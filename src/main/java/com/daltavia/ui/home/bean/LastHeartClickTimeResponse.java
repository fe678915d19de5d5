/*
 * Server answer of GET v3/chats/match/timestamp (getMatchTimestamp),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class LastHeartClickTimeResponse implements Serializable {
    public int code;
    public Data data;

    /** The time of the member's last heart click, or null. */
    public static class Data implements Serializable {
        public Long timestamp;
    }
}
