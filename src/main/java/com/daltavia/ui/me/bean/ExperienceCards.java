/*
 * One kind of experience card the member holds (free blind-date minutes): its category, how many
 * and how long each lasts.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class ExperienceCards implements Serializable {
    public enum Category {
        VIDEO_BLIND_DATE("video_blind_date"),
        AUDIO_BLIND_DATE("audio_blind_date"),
        VIDEO_PRIVATE_BLIND_DATE("video_private_blind_date");

        public final String value;

        Category(String value) {
            this.value = value;
        }
    }

    public String category;
    public int count;
    public int duration;

    public Integer getCount() {
        return count;
    }

    public Integer getDuration() {
        return duration;
    }
}
