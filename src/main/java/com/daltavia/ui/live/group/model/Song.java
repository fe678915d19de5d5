/*
 * Server answer of GET v3/small_teams/music_station/song_list (getSongList), GET v3/small_teams/music_station/sheet_song_list (getSheetSongList),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import com.daltavia.ui.me.bean.V2Member;

import java.io.Serializable;

public class Song implements Serializable {
    public String name;
    /** The member playing the song in music mode. */
    public V2Member member;
    /** A local song of the music dialog: its file path, and whether the RTC engine can't play its format. */
    public String url;
    public boolean isUnsupportedMusic;
}
