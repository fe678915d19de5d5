/*
 * Server answer of GET v3/small_teams/ktv/search_music (searchSyriVelKtvMusic), GET v3/video_rooms/ktv/search_music (searchKtvMusic), GET v3/video_rooms/ktv/music_list  (getKtvMusicList) and more,
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class KtvSong implements Serializable {
}
