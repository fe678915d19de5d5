/*
 * Server answer of GET /v3/video_rooms/cupid_topics (getCupidTopics),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;
import java.util.List;

public class CupidTopic implements Serializable {
    /** The topics the presenter may put to the guests (CupidTopicDialog lists them). */
    public List<Topic> topics;

    /** One topic: its id, the animation type the room plays for it (a number), its text. */
    public static class Topic implements Serializable {
        public String id;
        public String type;
        public String content;
        /** 1 when the topic's animation plays once instead of looping. */
        public int no_loop;
    }
}
