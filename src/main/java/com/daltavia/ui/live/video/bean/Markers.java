/*
 * A marker (label/badge) shown on a live member card: its text and icon.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class Markers implements Serializable {
    public String text;
    public String icon_url;
    public String color;
    /** The label's name, its text and background colours (hex) on the room list card. */
    public String name;
    public String font_color;
    public String bg_color;

    public String getName() {
        return name;
    }
}
