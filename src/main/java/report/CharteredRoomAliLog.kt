/*
 * The KTV page's report lines (the playing song, its lyric files, a changed next song), each with
 * the room, the KTV and player states and the song, written to the KTV log.
 */
package report

import com.daltavia.feature.live.familyroom.ktv.KtvLog
import song.KtvSong2

object CharteredRoomAliLog {
    private const val TAG = "CharteredRoomAliLog"

    fun reportPlayingSong(roomId: String?, ktvState: String, player: String, ktvSong: KtvSong2?) {
        KtvLog.getLogger().i(TAG, "playing_song :: room = $roomId, ktv = $ktvState, player = $player, song = ${ktvSong?.songCode}/${ktvSong?.songName}, status = ${ktvSong?.status}")
    }

    fun reportLyric(roomId: String?, ktvSongCode: String, lyricUrl: String, pitchFile: String, ktvState: String, player: String, playingSong: KtvSong2?) {
        KtvLog.getLogger().i(TAG, "lyric :: room = $roomId, song = $ktvSongCode, lyric = $lyricUrl, pitch = $pitchFile, ktv = $ktvState, player = $player, playing = ${playingSong?.songCode}")
    }

    fun reportNextSongCode(roomId: String?, ktvState: String, playState: String, playingSong: KtvSong2?, nextSongCode: String?) {
        KtvLog.getLogger().i(TAG, "next_song :: room = $roomId, ktv = $ktvState, player = $playState, playing = ${playingSong?.songCode}, next = $nextSongCode")
    }
}
