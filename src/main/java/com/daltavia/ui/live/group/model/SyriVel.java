/*
 * Server answer of POST v3/small_teams/music_station/mode (setMusicStationMode), POST v3/small_teams/music_station/song_next (playNextSong), POST v3/small_teams/music_station/sheet_next_song (playSheetNextSong) and more,
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class SyriVel implements Serializable {
    /** Recommendation id the room came with; sent along with gifts. */
    public String recom_id;
    /** How and from which entry the member came into the room (analytics). */
    public String enterRoomType;
    public String enterRoomUuid;
    /** The small team's room kind as analytics names it; null when the server sends none. */
    public String sensorsRoomModel;
}
