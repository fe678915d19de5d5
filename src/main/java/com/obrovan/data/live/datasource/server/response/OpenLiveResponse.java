/*
 * Server answer of POST v3/video_room_base/new_live_room/room_info (getNewLiveRoomInfo),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.obrovan.data.live.datasource.server.response;

import java.io.Serializable;

public class OpenLiveResponse implements Serializable {
}
