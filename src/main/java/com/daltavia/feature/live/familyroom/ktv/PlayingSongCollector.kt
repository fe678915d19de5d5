/*
 * Handles each playing-song value from the view model: it logs and reports the song, marks KTV
 * open for a non-null song with status 1, and, when no song is held locally and the viewer is the
 * room owner, drops the current account from the song's chorus members and leaves the chorus. The
 * song is then stored on the fragment and the player is always reset. After that the player is
 * either started with refreshed views or stopped through the view model. Chorus state is pushed
 * last, so it reads the song just stored.
 */
package com.daltavia.feature.live.familyroom.ktv

import android.text.TextUtils
import account.AccountHelper
import eventbus.AppEventBus
import kotlinx.coroutines.flow.FlowCollector
import ktvdata.ConfigManager
import song.KtvSong2
import family.ktv.event.FamilyKtvControlEvent
import report.CharteredRoomAliLog

/**
 * 收集当前播放歌曲，同步合唱状态并刷新播放界面
 */
class PlayingSongCollector(private val fragment: FamilyKtvFragment) :
    FlowCollector<KtvSong2?> {
    override suspend fun emit(playingSong: KtvSong2?) {
        LogUtils.getLogger().i(fragment.TAG, "playingSong :: song =" + playingSong)
        // 上报
        CharteredRoomAliLog.reportPlayingSong(
            roomId = fragment.liveRoomViewModel.liveRoom?.roomId?.toString(),
            fragment.mKtvState.name,
            player = fragment.mPlayerState.name,
            ktvSong = playingSong
        )
        // 歌曲状态为 1 时，KTV 状态置为 OPEN 并发送通知
        if (!(playingSong == null || playingSong.status != 1)) {
            fragment.mKtvState = ConfigManager.OPEN
            AppEventBus.post(FamilyKtvControlEvent(true))
        }

        // 本地尚无播放歌曲时，若自己仍在歌曲的合唱列表中，则移除自己并退出合唱
        val accountId = AccountHelper.accountId
        // Runs only while no song is held locally; the server's member list may still name this
        // account, leaving local and remote chorus state out of step.
        if (fragment.mPlayingKtvSong == null) {
            val member = playingSong?.members?.firstOrNull {
                it.id == accountId
            }

            /**
             * 自己在合唱但是重新进房，导致本地状态和远端状态不一致
             */
            if (member != null && fragment.liveRoomViewModel.isRoomOwner) {
                playingSong?.members?.remove(
                    playingSong?.members?.firstOrNull {
                        it.id == accountId
                    })
                fragment.requestLeaveChorus("rejoin_room")
            }
        }
        // Stored before the reset and before the final updateChorusState call, which reads members
        // from this field, so both see the new song; a null value clears it.
        fragment.mPlayingKtvSong = playingSong

        // 不管有没有歌播放，都得重置
        fragment.resetKtvPlay()

        // 有歌需要申播
        if (playingSong != null && !TextUtils.isEmpty(playingSong.songCode)) {
            fragment.updatePlayingSongView(
                playingSong.songName,
                playingSong.singerName
            )
            fragment.updateNextPlaySongView(
                playingSong.nextSongName,
                playingSong.nextSingerName
            )
            fragment.updatePlayStatusView(
                playingSong.playState == "playing",
                playingSong.vocalType == "original"
            )

            fragment.startPlay()

            // 播放伴奏，上报切换伴奏模式
            if (fragment.liveRoomViewModel.isAccompanimentEnabled
                && playingSong.vocalType == "accompaniment"
                && fragment.mPlayerMode == 0
            ) {
                // The check requires mode 0, so the icon change, the view model mode and the
                // presenter sync happen once per switch, not on every later emission of an
                // accompaniment song.
                fragment.mPlayerMode = 1
                fragment.mBinding.ivPlayMode.setImageResource(NumberUtils.accompanimentModeIcon)
                fragment.mViewModel.setKtvPlayerMode(true)
                fragment.requestSyncPresenterPlayState("play_mode", "accompaniment")
            }
        } else {
            // Reached for a null song or for one whose songCode is null or empty.
            fragment.mViewModel.stopPlaySong()
        }
        fragment.mViewModel.updateChorusState(
            fragment.isCurrentMemberInChorus(),
            account = AccountHelper.accountId,
            chorusInfos = fragment.mPlayingKtvSong?.members
        )
    }
}
