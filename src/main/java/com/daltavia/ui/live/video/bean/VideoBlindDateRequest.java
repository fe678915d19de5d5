/*
 * Server answer of POST v2/video_bd_requests.json (createVideoBlindDateRequest), POST v2/video_bd_requests/{id}.json (updateVideoBlindDateRequest),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class VideoBlindDateRequest implements Serializable {
}
