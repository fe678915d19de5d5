/*
 * A mini-game vendor as the room's game view model drives it: token, SDK start, load into a
 * container, lifecycle, and the streams of token expiry and player status.
 */
package repository

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obrovan.core.game.common.repo.bean.Payload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.GameViewRectModel
import model.PlayerStatus2
import result.GameTokenResult
import result.LoadGameResult
import result.SdkInitResult

interface GameRepository {
    suspend fun getGameToken(): GameTokenResult
    suspend fun initSdk(activity: Activity?, token: String?): SdkInitResult
    suspend fun loadGame(
        activity: Activity?, fragment: Fragment?, gameId: String?, gameRoomId: String?,
        code: String?, roomInfo: Payload?
    ): LoadGameResult
    fun refreshGameToken(token: GameTokenResult)
    fun observeExpireCode(): StateFlow<Boolean>

    /** A vendor without player reports stays at the empty status. */
    fun observePlayerStatus(): StateFlow<PlayerStatus2> = MutableStateFlow(PlayerStatus2())
    fun setGameContainer(gameContainer: ViewGroup)
    fun setGameViewRectModel(viewRectModel: GameViewRectModel) {}
    fun setMicState(mInterceptMicState: Boolean)
    fun walletUpdate() {}
    fun onPause() {}
    fun onResume() {}
    fun destroy()
}
