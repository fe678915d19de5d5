/*
 * Server answer of GET v3/video_rooms/seven_recommend_pop (getSevenRecommendPop), POST v3/video_room/join (joinVideoRoom), POST /v3/video_rooms_new/ltv/jump (getLtvJump) and more,
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class VideoRoom implements Serializable {
}
