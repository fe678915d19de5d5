/*
 * Server answer of GET v3/small_teams/ktv/search_music (searchSyriVelKtvMusic), GET v3/video_rooms/ktv/search_music (searchKtvMusic), GET v3/video_rooms/ktv/music_list  (getKtvMusicList) and more,
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class KtvSong implements Serializable {
    public String id;
    public String name;
    public String author;
    /** SongStatus value: "selected" once the member picked it in this room; empty otherwise. */
    public String status;
    public String music;
    public String voice_music;
    public String lyric;
    public String word_lyric;
    public String video;
    public String background;

    public enum SongStatus {
        SELECTED("selected");

        public final String value;

        SongStatus(String value) {
            this.value = value;
        }
    }

    /** JSON, so a list of songs kept as its toString() reads back with Gson (the sung-songs store). */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
