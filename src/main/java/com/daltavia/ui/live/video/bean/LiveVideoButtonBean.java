/*
 * Server answer of GET v3/operation/tags_show (getOperationTags),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class LiveVideoButtonBean implements Serializable {
    /** The button's icon url and title, as the presenter tool panel shows them. */
    private String icon;
    private String title;

    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
