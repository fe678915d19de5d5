/*
 * Server answer of POST v3/video_room/ghost_on_mic (putGhostOnMic), GET v3/video_rooms/recommend (getRecommendInvite),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class RecommendInviteModel implements Serializable {
}
