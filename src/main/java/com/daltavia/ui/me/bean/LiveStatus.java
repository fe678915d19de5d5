/*
 * Server answer of POST v3/live/user_status_list_new (getUserLiveStatusList), GET v3/lives (getLives), GET v3/live/get_video_room_status (getVideoRoomStatus),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class LiveStatus implements Serializable {
}
