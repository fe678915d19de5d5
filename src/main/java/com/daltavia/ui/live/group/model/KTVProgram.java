/*
 * The karaoke program a small team sings now (SyriVel.ktv.program): the song's files (accompaniment,
 * original voice, lyrics, word lyrics, background picture or video) and the member singing it.
 */
package com.daltavia.ui.live.group.model;

import com.daltavia.ui.me.bean.V2Member;

import java.io.Serializable;

public class KTVProgram implements Serializable {
    public String id;
    public String musicId;
    public String name;
    /** Accompaniment file URL. */
    public String music;
    /** Song with the original voice. */
    public String voice_music;
    public String lyric;
    public String word_lyric;
    public String background;
    public String video;
    /** True when music and voice_music are two tracks of one file. */
    public Boolean is_double_music;
    /** The singer. */
    public V2Member member;

    public String getId() {
        return id;
    }
}
