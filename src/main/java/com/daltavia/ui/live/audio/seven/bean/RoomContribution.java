/*
 * Server answer of GET v3/video_rooms_new/{id}/mic_list (getVideoRoomMicList), GET v3/rooms_new/{id}/mic_list (getRoomMicList), POST v3/rooms_new/{id}/contribution (getRoomContribution),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.audio.seven.bean;

import java.io.Serializable;

public class RoomContribution implements Serializable {
}
