/*
 * Turns the game module's events into the room's game events for the view model
 * (RoomEventEmitter): taking a game seat (GameAuthInfo) or leaving it, a player coming online
 * (GameRoundInfo) or going, the game closing (GameEndInfo), and other notices. An event about a
 * member on a room mic is wrapped as TeamMicGameInfo.
 */
package app.liveroom2

import app.game.listener.GameEventListener
import com.obrovan.core.game.common.event.CloseGameEvent
import com.obrovan.core.game.common.event.InitFail
import com.obrovan.core.game.common.event.MicStateTip
import com.obrovan.core.game.common.event.PlayerStatus
import com.obrovan.core.game.common.event.SeatInState
import game.GameAuthInfo
import game.GameEndInfo
import game.GameInfo2
import game.GameOtherInfo
import game.GameRoundInfo
import game.TeamMicGameInfo
import ktv.Member2
import ktv.MicSeat2

class RoomGameEventListener(
    private val viewModel: LiveRoomViewModel,
    private val send: (GameInfo2) -> Unit,
) : GameEventListener {

    private fun self(): MicSeat2 = viewModel.selfMicSeat ?: viewModel.userRepo.self()

    private fun seatOf(memberId: String?): MicSeat2 =
        viewModel.seatList.value.firstOrNull { it.member.id == memberId } ?: MicSeat2(Member2(memberId ?: ""))

    private fun onMic(event: GameInfo2): GameInfo2 =
        if (viewModel.seatList.value.any { it.member.id == event.player.member.id }) TeamMicGameInfo(event) else event

    override fun onSeatStateChanged(seatInState: SeatInState) {
        send(if (seatInState.inSeat) GameAuthInfo(self()) else onMic(GameEndInfo(self())))
    }

    override fun onPlayerStatusChanged(playerStatus: PlayerStatus) {
        val seat = seatOf(playerStatus.userId)
        send(onMic(if (playerStatus.online) GameRoundInfo(seat) else GameEndInfo(seat)))
    }

    override fun onGameClosed(closeGameEvent: CloseGameEvent) {
        send(GameEndInfo(self()))
    }

    override fun onMicStateChanged(micStateTip: MicStateTip) {
        send(GameOtherInfo(self(), micStateTip.tip))
    }

    override fun onInitFailed(initFail: InitFail) {
        send(GameOtherInfo(self(), initFail.message))
    }
}
