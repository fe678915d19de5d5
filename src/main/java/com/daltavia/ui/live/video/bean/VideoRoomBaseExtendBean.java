/*
 * Server answer of GET v3/rooms/get_room_extend (getRoomExtend),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;
import java.util.Map;

public class VideoRoomBaseExtendBean implements Serializable {
    /** Member id to the member's noble title, for the presenter and the seated guests asked for. */
    public Map<String, String> nobel_map;
}
