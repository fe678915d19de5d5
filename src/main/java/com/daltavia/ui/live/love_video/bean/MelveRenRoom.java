/*
 * Server answer of POST v3/video_room/love_room/brarinex/operation (operateLoveRoomBrarinex),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.love_video.bean;

import java.io.Serializable;

public class MelveRenRoom implements Serializable {
}
