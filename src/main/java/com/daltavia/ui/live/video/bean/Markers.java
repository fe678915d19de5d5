/*
 * A marker (label/badge) shown on a live member card: its text and icon.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class Markers implements Serializable {
    public String text;
    public String icon_url;
    public String color;
}
