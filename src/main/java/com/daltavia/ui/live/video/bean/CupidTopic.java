/*
 * Server answer of GET /v3/video_rooms/cupid_topics (getCupidTopics),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class CupidTopic implements Serializable {
}
