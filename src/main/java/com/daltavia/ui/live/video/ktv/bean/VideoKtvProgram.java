/*
 * Server answer of GET v3/video_rooms/ktv/current_ktv (getCurrentKtvProgram), POST v3/video_rooms/ktv/cut_song (cutVideoRoomKtvSong),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.video.ktv.bean;

import java.io.Serializable;

public class VideoKtvProgram implements Serializable {
    /** The answer's own result code (0 success) and its error text. */
    public int code;
    public String error;
}
