/*
 * Server answer of GET v3/moments/config (getMomentConfig),
 * read from JSON by the Gson converter.
 */
package com.daltavia.feature.moment.common.bean;

import java.io.Serializable;

public class MomentConfigEntity implements Serializable {

    /** The create-moment bubble tip: its id (remembered once shown) and its image. */
    private Tips tips;

    public Tips getTips() {
        return tips;
    }

    /** How many times the praise effect of a moment card repeats (null: the card's default). */
    private Integer play_count;

    public Integer getPlay_count() {
        return play_count;
    }

    public static class Tips implements Serializable {
        private String id;
        private String image;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }
    }
}
