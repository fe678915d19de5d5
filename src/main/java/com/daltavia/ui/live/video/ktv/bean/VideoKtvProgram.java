/*
 * Server answer of GET v3/video_rooms/ktv/current_ktv (getCurrentKtvProgram), POST v3/video_rooms/ktv/cut_song (cutVideoRoomKtvSong),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.ktv.bean;

import com.daltavia.ui.live.group.model.KTVProgram;

import java.io.Serializable;

public class VideoKtvProgram implements Serializable {
    /** The answer's own result code (0 success) and its error text. */
    public int code;
    public String error;
    /** The song sung now and its singer (the small-team KTV answer's program). */
    public KTVProgram program;

    /** The rooms' KTV line: "song - singer", the song alone without a singer, empty without a song. */
    public String songLine() {
        if (program == null || program.name == null) return "";
        String singer = program.member != null ? program.member.nickname : null;
        return singer == null || singer.isEmpty() ? program.name : program.name + " - " + singer;
    }
}
