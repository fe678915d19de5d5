/*
 * Implements GameRepository on the ZEGO mini-game engine singleton. It fetches a token from the
 * data source, initializes the engine with it, then loads a game into the container view that was
 * stored earlier. Each suspending call wraps an engine callback with suspendCancellableCoroutine
 * and resolves to a success or failed result. A handler installed in initSdk turns engine action
 * IDs into seat-in events on GameCore's event bus, gates join requests on mic state when
 * interception is on, and flags token expiry through a StateFlow. The expected order is
 * setGameContainer, getGameToken, initSdk, then loadGame; destroy unloads the game.
 */
package com.obrovan.core.game.zego.repo

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obrovan.core.game.common.event.MicStateTip
import com.obrovan.core.game.common.event.SeatInState
import com.obrovan.core.game.common.repo.bean.Payload
import com.obrovan.core.game.zego.handler.BaseGameEngineHandler
import com.obrovan.core.game.zego.handler.ZegoGameEngineHandlerProxy
import com.obrovan.core.game.zego.logger
import com.obrovan.core.game.zego.repo.datasource.IZegoGameDataSource
import gamecore.GameCore
import im.zego.minigameengine.IZegoCommonCallback
import im.zego.minigameengine.IZegoGameActionCallback
import im.zego.minigameengine.ZegoGameLoadState
import im.zego.minigameengine.ZegoGameMode
import im.zego.minigameengine.ZegoGamePlayerState
import im.zego.minigameengine.ZegoGameState
import im.zego.minigameengine.ZegoGameUserInfo
import im.zego.minigameengine.ZegoMiniGameEngine
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import repository.GameRepository
import result.GameTokenResult
import result.LoadGameResult
import result.SdkInitResult

/**
 * Action ID that setSlideEnable maps to a seat-in state of false.
 */
private const val LEAVE_GAME_ACTION = 1002

/**
 * 离开游戏动作
 */
private const val EXIT_GAME_ACTION = 1006

/**
 * 加入游戏动作
 */
private val JOINED_GAME_ACTION = arrayOf(1001, 1003)

/**
 * ZEGO小游戏Engine Sdk
 */
class ZegoGameRepoImpl(private val dataSource: IZegoGameDataSource) : GameRepository {

    // Stays null until setGameContainer is called, and loadGame passes whatever is stored at that
    // moment to the engine, so the container must be set before loading.
    private var mGameContainer: ViewGroup? = null
    // When true, game action requests are approved only if GameCore's mic state provider returns
    // true. It is written by setMicState and read on every onGameActionRequest.
    var mInterceptMicState = false
    // Obtained from getInstance, so every method here acts on the same engine object.
    private val mMiniGameEngine: ZegoMiniGameEngine =
        ZegoMiniGameEngine.getInstance()

    var mIsOnMic = false

    // Starts false and is set to true by onTokenWillExpire. It is exposed read-only through
    // observeExpireCode.
    private val _onExpireCodeState = MutableStateFlow(false)

    override fun destroy() {
        zegoExit()
    }

    override suspend fun getGameToken(): GameTokenResult {
        val result = dataSource.getZegoToken().await()
        // Succeeds only when the response exists, reports success and carries a non-empty token.
        // Anything else becomes Failed with the response's error message, or an empty string when
        // the response itself is null.
        return if (result != null && result.isSuccess && !result.data?.token.isNullOrEmpty()) {
            GameTokenResult.Success(result.data?.token ?: "")
        } else {
            GameTokenResult.Failed(
                result?.errorMessage ?: ""
            )
        }
    }

    override suspend fun initSdk(activity: Activity?, token: String?):SdkInitResult  {
        val userInfo = ZegoGameUserInfo(userId, mUserNickname, mUserAvatar)
        logger.i(TAG, "AppId: ${getZegoAppId()}  userInfo = $userInfo")
        // The handler is installed on every initSdk call, before init starts, so engine events
        // reach gameEngineHandler through the proxy.
        mMiniGameEngine.setGameEngineHandler(ZegoGameEngineHandlerProxy(gameEngineHandler))
        return suspendCancellableCoroutine { continuation ->

            mMiniGameEngine.init(
                getZegoAppId(),
                token,
                userInfo,
                object : IZegoCommonCallback<String> {
                    override fun onResult(errorCode: Int, errorMsg: String) {
                        logger.i(TAG, "miniGameEngine.init: $errorCode     errormsg = $errorMsg")
                        // Error code 0 counts as success. Any other code becomes Failed with the
                        // message and code joined, so "bad token" with code 5 gives "bad
                        // token(5)".
                        if (errorCode == 0) {
                            continuation.resume(SdkInitResult.Success)
                        } else {
                            continuation.resume(SdkInitResult.Failed("$errorMsg($errorCode)"))
                        }
                    }
                }
            )
        }
    }

    override suspend fun loadGame(
        activity: Activity?,
        fragment: Fragment?,
        gameId: String?,
        gameRoomId: String?,
        code: String?,
        roomInfo: Payload?
    ): LoadGameResult {
        // Applies the container stored by setGameContainer before the load starts, so the game
        // renders into that view.
        mMiniGameEngine.setGameContainer(mGameContainer)
        val zegoGameConfig = HashMap<String, Any>()
        //游戏房间Id
        zegoGameConfig["roomID"] = gameRoomId ?: ""
        //游戏入场门槛，0表示不限制
        zegoGameConfig["minGameCoin"] = 0L
        val specificConfig = HashMap<String, Any>()

        //游戏内游戏离开按钮的展示配置
        //0：默认状态，展示；1：不展示
        specificConfig["showInGameExitBtn"] = 0
        zegoGameConfig["specificConfig"] = specificConfig
        // Loads in match-in-game mode. As in initSdk, the coroutine resumes with Success on error
        // code 0 and with Failed carrying "message(code)" otherwise.
        return suspendCancellableCoroutine { continuation ->
            mMiniGameEngine.loadGame(gameId,
                ZegoGameMode.ZegoGameModeMatchInGame,
                zegoGameConfig, object : IZegoCommonCallback<String> {
                    override fun onResult(errorCode: Int, errorMsg: String) {
                        if (errorCode == 0) {
                            continuation.resume(LoadGameResult.Success())
                        } else {
                            continuation.resume(LoadGameResult.Failed("$errorMsg($errorCode)"))
                        }
                    }
                })

        }
    }

    private fun getZegoAppId(): Long {
        // Chooses the test or release app ID from GameCore.config according to isTestEnv. initSdk
        // both logs and passes this value.
        return if (isTestEnv) {
            GameCore.config.testAppId
        } else {
            GameCore.config.releaseAppId
        }
    }

    override fun observeExpireCode(): StateFlow<Boolean> {
        return _onExpireCodeState
    }

    private fun isJoinedGame(actionId: Int): Boolean {
        // True for action ID 1001 or 1003.
        return JOINED_GAME_ACTION.contains(actionId)
    }

    private fun isExitGameOnFinish(actionID: Int): Boolean {
        return actionID == EXIT_GAME_ACTION
    }

    private fun isLeaveGame(actionId: Int): Boolean {
        return actionId == LEAVE_GAME_ACTION
    }

    override fun setGameContainer(gameContainer: ViewGroup) {
        mGameContainer = gameContainer
    }

    override fun setMicState(interceptMicState: Boolean) {
        mInterceptMicState = interceptMicState
    }

    override fun refreshGameToken(token: GameTokenResult) {
        // Only a Success result pushes its token into the engine; a Failed result is just logged.
        if (token is GameTokenResult.Success) {
            logger.e(TAG, "refreshZegoToken::  onSucceed")
            mMiniGameEngine?.updateToken(token.token)
        } else if (token is GameTokenResult.Failed) {
            logger.e(TAG, "refreshZegoToken::  onFailed")
        }
    }

    private fun setGameComponent() {
        // Passes false for each of the four coin-related components to hide them. It runs from
        // several state callbacks in the handler below.
        mMiniGameEngine.setGameComponent("game_page_top_coin", false, null)
        mMiniGameEngine.setGameComponent("settle_page_coin", false, null)
        mMiniGameEngine.setGameComponent("match_page_top_coin", false, null)
        mMiniGameEngine.setGameComponent("table_ante", false, null)
    }

    /**
     * 游戏退出
     */
    fun zegoExit(force: Boolean = true) {
        // force defaults to true, which is what destroy uses. When the engine later reports
        // onUnloaded, the handler calls unInit.
        logger.i(TAG, "zegoExit force = $force")
        if (mMiniGameEngine != null) {
            mMiniGameEngine.unloadGame(force)
        }
    }

    // Receives engine events through the proxy set in initSdk. It shares mInterceptMicState and
    // _onExpireCodeState with the outer class and routes action IDs through setSlideEnable.
    private val gameEngineHandler = object : BaseGameEngineHandler() {
        override fun onActionEventUpdate(ActionID: Int, data: String) {
            setSlideEnable(ActionID)
        }

        override fun onTokenWillExpire() {
            _onExpireCodeState.value = true
        }

        override fun onGameActionRequest(
            actionID: Int,
            data: String,
            callback: IZegoGameActionCallback?
        ) {
            logger.i(
                TAG,
                "onGameActionRequest mInterceptMicState = $mInterceptMicState  mIsOnMic = $mIsOnMic  actionID:: $actionID   data:: $data"
            )
           // With interception on, a request is approved only when micStateProvider returns true,
           // and approval also updates the seat-in state. A refusal fails the callback with code 1
           // and posts a tip telling the user to get on the mic first.
           if (mInterceptMicState) {
               if (GameCore.config.micStateProvider.invoke()) {
                    callback?.onSuccess()
                    setSlideEnable(actionID)
                } else {
                    callback?.onFail(1)
                    //用户不在麦上， 不允许进入
                    GameCore.eventBus.postMicStateTip(
                        MicStateTip(
                            "您需要先上麦才可加入游戏"
                        )
                    )
                }
            } else {
                // Without interception every request is approved and mapped to a seat-in event.
                callback?.onSuccess()
                setSlideEnable(actionID)
            }
        }

        override fun onUnloaded(gameId: String) {
            logger.i(TAG, "onUnloaded:: $gameId")
            mMiniGameEngine?.unInit()
        }

        override fun onGameStateUpdate(state: ZegoGameState, errorCode: Int) {
            super.onGameStateUpdate(state, errorCode)
            // Playing, stopping and game-over each reapply the hidden coin components. The base
            // class handling runs first.
            if (state == ZegoGameState.ZegoGamePlaying || state == ZegoGameState.ZegoGameStopping || state == ZegoGameState.ZegoGameOver) {
                setGameComponent()
            }
        }

        override fun onGameLoadStateUpdate(loadState: ZegoGameLoadState) {
            super.onGameLoadStateUpdate(loadState)
            // Only the loaded state hides the coin components; other load states pass straight
            // through to the base class.
            if (loadState == ZegoGameLoadState.ZegoGameLoaded) {
                setGameComponent()
            }
        }

        override fun onPlayerStateUpdate(state: ZegoGamePlayerState?) {
            // Start play posts seat-in true directly, independent of action IDs, then hides the
            // coin components. Stop play only hides them and leaves seat state to action events.
            if (state == ZegoGamePlayerState.ZegoGamePlayerStartPlay) {
                GameCore.eventBus.postSeatInState(SeatInState(true))
                // 游戏开始后 隐藏金币相关组件
                setGameComponent()
            } else if (state == ZegoGamePlayerState.ZegoGamePlayerStopPlay) {
                setGameComponent()
            }
        }
    }

    private fun setSlideEnable(actionID: Int) {
        // Maps action IDs to seat-in events: 1001 or 1003 post true, 1002 or 1006 post false, and
        // any other ID posts nothing. For example, onActionEventUpdate(1006, data) posts
        // SeatInState(false).
        if (isJoinedGame(actionID)) {
            GameCore.eventBus.postSeatInState(SeatInState(true))
        } else if (isLeaveGame(actionID)) {
            GameCore.eventBus.postSeatInState(SeatInState(false))
        } else if (isExitGameOnFinish(actionID)) {
            GameCore.eventBus.postSeatInState(SeatInState(false))
        }
    }

    companion object {
        /**
         * Log tag used by every logger call in this class.
         */
        val TAG: String = ZegoGameRepoImpl::class.java.simpleName
    }
}
