/*
 * Server answer of GET v3/small_teams/ktv/selected_list (getSyriVelKtvSelectedList), GET v3/video_rooms/ktv/selected_list (getKtvSelectedList),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class SongsList implements Serializable {
}
