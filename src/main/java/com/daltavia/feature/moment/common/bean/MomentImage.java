/*
 * One picture of a moment: its address and its size in pixels (0 when unknown).
 */
package com.daltavia.feature.moment.common.bean;

import java.io.Serializable;

public class MomentImage implements Serializable {
    public String url;
    public int width;
    public int height;
}
