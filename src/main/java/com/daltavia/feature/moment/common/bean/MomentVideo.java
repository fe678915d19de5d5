/*
 * The video of a moment: its address, cover picture, size in pixels (0 when unknown) and the id of
 * the song it is set to (empty when none).
 */
package com.daltavia.feature.moment.common.bean;

import java.io.Serializable;

public class MomentVideo implements Serializable {
    public String url;
    public String image_url;
    public int width;
    public int height;
    public String song_original_id;

    public String getUrl() {
        return url;
    }

    public String getImage_url() {
        return image_url;
    }
}
