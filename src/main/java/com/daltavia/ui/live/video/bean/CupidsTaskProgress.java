/*
 * Server answer of GET v3/cupids/love_task_progress (getCupidLoveTaskProgress),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class CupidsTaskProgress implements Serializable {
    public int progress;
    public int total;
    public String desc;
}
