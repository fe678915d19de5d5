/*
 * Connects the obvilio game engine to the app's GameRepository flow. getGameToken fetches a login
 * code, and initSdk fills the shared package list from the server's game list. setGameContainer
 * must supply a view before loadGame, which builds a ObvilioConfig from GameContext and the
 * payload, creates the engine in that container and registers this object under the game id. The
 * engine then calls back into findGamePackage, onGameError and walletUpdate. destroy stops the
 * engine only if loadGame created it.
 */
package app.obvilio

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import callback.GameCallback
import callback.GameViewHost
import callback.GameWalletListener
import com.telnolio.core.game.obvilio.core.GameEngine
import com.telnolio.core.game.obvilio.core.ObvilioConfig
import com.telnolio.core.game.obvilio.error.GlobalErrorStatus
import com.telnolio.core.game.obvilio.exceptions.ObvilioException
import com.telnolio.core.game.obvilio.models.ObvilioGamePackage
import com.obrovan.core.game.common.repo.bean.Payload
import flow.FlowFactory
import kotlinx.coroutines.flow.StateFlow
import game.GameApi
import gamecore.GameContext
import logging.Logger
import model.PlayerStatus2
import platform.GamePlatform
import registry.GameCallbackRegistry
import repository.GameRepository
import result.GameTokenResult
import result.LoadGameResult
import result.SdkInitResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * soofun游戏SDK接口实现
 */
class ObvilioGameRepository(private val dataSource: GameApi) : GameRepository, GameViewHost,
    GameCallback, GameWalletListener {
    companion object {
        private val TAG = ObvilioGameRepository::class.java.simpleName
        private val ALLOWED_IDS = arrayOf(1001, 1003)
        /**
         * Lives in the companion, so every instance shares it: initSdk replaces its contents and
         * findGamePackage reads them.
         */
        private var gamePackages: MutableList<ObvilioGamePackage> = mutableListOf()
    }

    private lateinit var gameEngine: GameEngine
    private var gameContainer: ViewGroup? = null
    private var interceptMicState: Boolean = false
    private var token = ""
    private var gameRoomId: String? = null
    private var payload: Payload? = null
    /**
     * observeExpireCode returns this flow, which starts as false.
     */
    private val expireCodeFlow = FlowFactory.create(false)
    override fun setMicState(mInterceptMicState: Boolean) {
        interceptMicState = mInterceptMicState
        this.token = token
    }

    override fun destroy() {
        // gameEngine is lateinit and set only once loadGame passes its fragment and container
        // checks, so this guard avoids an access exception.
        if (::gameEngine.isInitialized) {
            gameEngine.destroy()
        }
    }

    override suspend fun getGameToken(): GameTokenResult {
        val response =
            dataSource.loginGameRoom(GamePlatform.SOO_FUN.code()).execute()
        // Success needs both a successful response and a non-empty code; a null response yields a
        // Failure with an empty message.
        if (response?.isSuccess() == true && response.data()?.code?.isNotEmpty() == true) {
            return GameTokenResult.Success(response.data()?.code ?: "")
        }
        return GameTokenResult.Failure(response?.errorMessage() ?: "")
    }

    override suspend fun initSdk(activity: Activity?, token: String?): SdkInitResult {
        val response =
                dataSource.getBaishunGames().execute()
        val gameList = response?.data()?.gameList
        if (response?.isSuccess() == true && gameList?.isNotEmpty() == true) {
            // The list is cleared only when the new list is non-empty, so a failed or empty fetch
            // keeps the previous packages.
            gamePackages.clear()
            gamePackages.addAll(
                gameList.map {
                    // gameId becomes a string (7 becomes "7") because findGamePackage compares ids
                    // as strings; null text fields become "".
                    ObvilioGamePackage(
                        gameId = "${it.gameId}",
                        name = it.name ?: "",
                        version = it.gameVersion ?: "",
                        downloadUrl = it.downloadUrl ?: "",
                        previewUrl = it.previewUrl,
                        gameMode = it.gameMode
                    )
                }
            )
            return SdkInitResult.Ready
        }
        return SdkInitResult.Failure(response?.errorMessage() ?: "")
    }

    override suspend fun loadGame(
        activity: Activity?,
        fragment: Fragment?,
        gameId: String?,
        gameRoomId: String?,
        code: String?,
        payload: Payload?
    ): LoadGameResult {
        this.gameRoomId = gameRoomId
        this.payload = payload
        // With a null payload, liveId is "", role is 0 and gameMode is the string "null", since
        // toString on a null receiver yields "null".
        val config = ObvilioConfig(
            GameContext.accountId(),
            GameContext.nickname(),
            gameId,
            code,
            GameContext.avatar(),
            "0",
            GameContext.channel(),
            payload?.liveId ?: "",
            payload?.gameMode.toString(),
            0,
            payload?.currencyIcon,
            payload?.role ?: 0,
        )
        Logger.get().i(TAG, "loadGame: config  $config ")
        // Both checks run before the engine is created, so either failure returns without touching
        // gameEngine or the registry.
        val fragment = fragment ?: return LoadGameResult.Failure("fragment is null ")
        val container = gameContainer ?: return LoadGameResult.Failure("mGameContainer is null ")
        gameEngine =
            GameEngine.create(fragment, container.id, config)
        // Callbacks are keyed by config.gameId, the same string id that findGamePackage matches
        // against.
        with(GameCallbackRegistry) {
            registerGameCallback(config.gameId, this@ObvilioGameRepository)
            registerViewHost(config.gameId, this@ObvilioGameRepository)
            registerWalletListener(config.gameId, this@ObvilioGameRepository)
        }
        // start runs synchronously inside the block, so the coroutine resumes at once with Success
        // or Failure from its Boolean result.
        return suspendCancellableCoroutine {
            if (gameEngine.start(false)) {
                it.resume(LoadGameResult.Success())

            } else {
                it.resume(LoadGameResult.Failure("error"))
            }
        }
    }

    override fun observeExpireCode(): StateFlow<Boolean> {
        return expireCodeFlow
    }

    override fun refreshGameToken(token: GameTokenResult) {
    }

    /**
     * 游戏加载错误信息回调
     *
     * @param errorCode Int 错误码 [GlobalErrorStatus]
     * @param description String 错误描述
     * @param exception ObvilioException 异常信息
     */
    override fun onGameError(
        errorCode: Int,
        description: String,
        exception: ObvilioException
    ) {
        Logger.get().i(TAG, "onGameError: $errorCode, $description")

        // These six load-stage codes are also reported as load errors; every error, these
        // included, then goes to reportError below.
        if (errorCode == GlobalErrorStatus.ERROR_LOAD_CONFIG.code
            || errorCode == GlobalErrorStatus.ERROR_LOAD_GAMEID.code
            || errorCode == GlobalErrorStatus.ERROR_DOWNLOAD_FAIL.code
            || errorCode == GlobalErrorStatus.ERROR_UNZIP_FAIL.code
            || errorCode == GlobalErrorStatus.ERROR_SDK_INIT_PARAM.code
            || errorCode == GlobalErrorStatus.ERROR_GAME_LOAD.code
        ) {
            GameContext.ErrorReporter.reportLoadError("$errorCode-$description")
        }
        GameContext.ErrorReporter.reportError("$errorCode-$description")
    }

    override fun findGamePackage(gameId: String): ObvilioGamePackage? {
        // On a miss, ERROR_LOAD_GAMEID is reported through onGameError, and let discards its Unit
        // result so null is returned.
        return gamePackages.firstOrNull { it.gameId == gameId }
            ?: onGameError(
                GlobalErrorStatus.ERROR_LOAD_GAMEID.code,
                GlobalErrorStatus.ERROR_LOAD_GAMEID.message,
                ObvilioException(""),
            ).let {
                null
            }
    }


    override fun onPause() {
        super.onPause()
    }

    /**
     * 更改游戏钱包
     */
    override fun walletUpdate() {
        // Needs a prior successful loadGame, because calling it before gameEngine is set throws.
        gameEngine.updateWallet()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only clears the error reporter's state; the engine is stopped separately by destroy.
     */
    override fun release() {
        GameContext.ErrorReporter.clear()
    }

    override fun setGameContainer(gameContainer: ViewGroup) {
        this.gameContainer = gameContainer
    }

    override fun observePlayerStatus(): StateFlow<PlayerStatus2> {
        return super.observePlayerStatus()
    }


}
