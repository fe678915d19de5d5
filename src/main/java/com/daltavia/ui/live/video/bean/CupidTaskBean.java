/*
 * Server answer of GET v2/cupid_missions/progress (getCupidMissionProgress),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class CupidTaskBean implements Serializable {
    /** 1 when the matchmaker still has to open a video room for the task. */
    public int status;
    public String desc;
}
