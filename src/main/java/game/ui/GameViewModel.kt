/*
 * Drives one game session at a time. enterRoom records the room and game ids and tears down any
 * earlier game. It then fetches a token, initializes the SDK and loads the game, each step running
 * in viewModelScope. Results go out through three StateFlows: a game view to add or remove,
 * failure messages, and player status relayed from the repository. The active flag and the current
 * gameId are shared state, checked again after each suspension so that late results from a
 * replaced or deactivated session are dropped. Nothing in the class sets active back to true.
 */
package game.ui

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import log.LogHolder
import com.obrovan.core.game.GameModule
import com.obrovan.core.game.common.repo.bean.AddSudGameViewState
import com.obrovan.core.game.common.repo.bean.Payload
import com.obrovan.core.game.sud.repo.SudGameRepoImpl
import model.GameViewRectModel
import model.PlayerStatus2
import model.ToastMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import repository.GameRepository
import result.GameTokenResult
import result.LoadGameResult
import result.SdkInitResult
import kotlinx.coroutines.launch

internal class GameViewModel constructor(
    private val gameRepo: GameRepository
) : ViewModel() {

    val tag = GameViewModel::class.java.simpleName
    private var gameRoomId: String? = null
    /**
     * Cleared only by deactivate; once false, enterRoom, getGameToken and loadGame all stop early.
     */
    private var active: Boolean = true
    /**
     * Empty means no game is loaded; destroyGame uses this to decide whether to tear down, and the
     * async steps compare the gameId they captured against it.
     */
    private var gameId = ""
    private var fragment: Fragment? = null

    private val gameViewStateFlow: MutableStateFlow<AddSudGameViewState?> = MutableStateFlow(null)
    val gameViewState = gameViewStateFlow.asStateFlow()


    /**
     * Carries failure messages from the token, SDK init and load steps through delayLoadGame, not
     * game ids.
     */
    private val gameIdFlow: MutableStateFlow<ToastMessage?> = MutableStateFlow(null)
    val gameIdState = gameIdFlow.asStateFlow()

    private val playerStatusFlow: MutableStateFlow<PlayerStatus2?> = MutableStateFlow(null)
    val playerStatusState = playerStatusFlow.asStateFlow()


    /**
     * Two child coroutines collect repository streams for the ViewModel's lifetime: a true
     * expired-code signal starts a token refresh, and non-null player status is forwarded.
     */
    init {
        viewModelScope.launch {
            launch {
                gameRepo.observeExpireCode().collect {
                    if (it) {
                        refreshGameToken()
                    }
                }
            }
            launch {
                gameRepo.observePlayerStatus().collect {
                    if(it!=null)
                    {
                        playerStatusFlow.emit(it)
                    }
                }
            }
        }

    }

    suspend private fun initSdk(
        activity: Activity?,
        gameId: String,
        gameToken: String,
        roomInfo: Payload?
    ) {
        val initResult = gameRepo.initSdk(activity, gameToken)
        LogHolder.logger.d(tag, "initSdk:: ${initResult.javaClass.simpleName}")
        when (initResult) {
            is SdkInitResult.Success -> {
                loadGame(activity, gameId, gameToken, roomInfo)
            }
            is SdkInitResult.Failure -> {
                // The toast appears only when GameModule reports the SDK available, but the
                // failure is published either way.
                if (isSdkAvailable()) {
                    Toast.makeText(
                        activity,
                        "initSDK onFailure:" + initResult.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                delayLoadGame(initResult.message)
            }
            else -> {

            }
        }

    }

    suspend private fun loadGame(
        activity: Activity?,
        gameId: String,
        gameToken: String,
        roomInfo: Payload?
    ) {
        // Because && binds tighter than ||, this returns when a non-null activity is destroyed or
        // when the session was deactivated while the SDK was initializing.
        if (activity != null && activity.isDestroyed || !active) {
            return
        }

        // A newer enterRoom may have replaced gameId while initSdk was suspended, so the stale
        // game is not loaded.
        if (gameId != this.gameId) {
            //gameId对不上
            return
        }
        val loadResult = gameRepo.loadGame(
            activity,
            fragment,
            gameId,
            gameRoomId,
            gameToken,
            roomInfo
        )
        LogHolder.logger.d(
            tag,
            "loadGame:: ${loadResult.javaClass.simpleName}    gameId:: $gameId  mGameRoomId:: $gameRoomId   gameToken:: *** "
        )
        when (loadResult) {
            is LoadGameResult.Success -> {
                // A success with a null view emits nothing.
                loadResult.view?.let {
                    // The false flag marks an add; onRemoveGameView emits true with a null view.
                    gameViewStateFlow.emit(AddSudGameViewState(false, it))
                }
            }
            is LoadGameResult.Failure -> {
                Toast.makeText(activity, loadResult.message, Toast.LENGTH_LONG).show()
                delayLoadGame(loadResult.message)
            }
            else -> {
            }
        }
    }

    fun deactivate() {
        active = false
        destroyGame()//需要清除掉游戏界面
    }

    fun onPause() {
        gameRepo.onPause()
    }

    fun onRemoveGameView() {
        viewModelScope.launch {
            gameViewStateFlow.emit(AddSudGameViewState(true, null))
        }
    }

    fun onResume() {
        gameRepo.onResume()
    }

    /**
     * The token result, success or failure, is handed to the repository as it is.
     */
    fun refreshGameToken() {
        viewModelScope.launch {
            val result = gameRepo.getGameToken()
            gameRepo.refreshGameToken(result)
        }
    }

    fun setGameContainer(viewGroup: ViewGroup) {
        gameRepo.setGameContainer(viewGroup)
    }

    fun setGameViewRectModel(gameViewRectModel: GameViewRectModel) {
        gameRepo.setGameViewRectModel(gameViewRectModel)
    }

    fun setInterceptMicState(mInterceptMicState: Boolean) {
        gameRepo.setMicState(mInterceptMicState)
    }

    fun enterRoom(
        activity: Activity?,
        fragment: Fragment?,
        gameRoomId: String,
        gameId: String,
        roomInfo: Payload?
    ) {
        LogHolder.logger.d(tag, "gameRepo is SudGameRepoImpl :: ${gameRepo is SudGameRepoImpl}")
        // Checked before active, so this toast still shows after deactivate.
        if (TextUtils.isEmpty(gameRoomId)) {
            Toast.makeText(activity, "gameRoomId can not be empty", Toast.LENGTH_LONG).show()
            return
        }
        if (!active) {
            return
        }
        //如果GameId 和 RoomId 都没有变化, 不处理
        if (this.gameId == gameId && gameRoomId == this.gameRoomId) {
            return
        }

        // destroyGame runs while gameId still holds the old value, so it tears down the previous
        // game. For example, switching from game A to B in the same room: gameId "A" is non-empty,
        // so the repository is destroyed and a removal is emitted, and only then are the new ids
        // stored.
        this.fragment = fragment
        destroyGame()
        this.gameRoomId = gameRoomId
        this.gameId = gameId

        //获取 GameToken
        getGameToken(activity, gameId, roomInfo)
    }

    fun updateWallet()
    {
        gameRepo.walletUpdate()
    }


    fun delayLoadGame(message:String?)
    {
        viewModelScope.launch {
            // A null message becomes an empty toast text.
            val toast = ToastMessage(message?:"")
            gameIdFlow.emit(toast)
        }

    }

    fun destroyGame() {
        // A second call finds gameId empty and does nothing, so destroy and the view removal
        // happen once per loaded game.
        if (gameId.isNotEmpty()) {
            gameRepo.destroy()
            gameId = ""
            onRemoveGameView()
        }
    }

    private fun getGameToken(activity: Activity?, gameId: String, payload: Payload?) {
        if (activity != null && activity.isDestroyed) {
            return
        }

        if (gameId.isEmpty()) {
            return
        }

        LogHolder.logger.d(tag, "gameId:: $gameId")
        viewModelScope.launch {
            when (val result = gameRepo.getGameToken()) {
                is GameTokenResult.Success -> {
                    // For example, enterRoom(room "r1", game "A") followed by enterRoom("r1", "B")
                    // before A's token arrives: A's coroutine sees this.gameId "B", which is not
                    // "A", and returns.
                    if (!active || gameId != this@GameViewModel.gameId) {
                        return@launch
                    }
                    LogHolder.logger.d(tag, "gameToken:: ***")
                    initSdk(activity, gameId, result.token, payload)
                }

                is GameTokenResult.Failure -> {
                    delayLoadGame(result.message)
                }
                else -> {
                }
            }
        }
    }

    fun isSdkAvailable(): Boolean {
        return GameModule.isSdkAvailable()
    }
}
