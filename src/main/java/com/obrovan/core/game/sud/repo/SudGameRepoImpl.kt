/*
 * Implements GameRepository on the SUD mini-game SDK. getGameToken asks the room-game login
 * (GameApi.loginGameRoom, source "sud") for the code the game signs in with; initSdk keeps that code
 * for a live activity; loadGame makes the game's proxy app (its root view is the game view the room
 * shows) and runs the SDK's GameLoader steps for the game id: info, resources and package, then the
 * start. Loading errors reach the room's game listeners as InitFail through GameModule. destroy
 * marks the proxy destroyed and drops the loader.
 */
package com.obrovan.core.game.sud.repo

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.account.AccountInfoManager
import app.game.launch.GameLoader
import com.obrovan.core.game.GameModule
import com.obrovan.core.game.common.event.InitFail
import com.obrovan.core.game.common.repo.bean.Payload
import config.SdkConfig
import game.GameApi
import gamecore.GameCore
import gameloading.LoadStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import log.LogHolder
import proxyapp.ProxyFSTAPP
import repository.GameRepository
import result.GameTokenResult
import result.LoadGameResult
import result.SdkInitResult
import tech.sud.mgp.core.GameInfo

class SudGameRepoImpl(private val dataSource: GameApi) : GameRepository {

    private var gameContainer: ViewGroup? = null
    private var interceptMicState = false
    private var code: String? = null
    private var proxy: ProxyFSTAPP? = null
    private var loader: GameLoader? = null

    // Whether the sign-in code expired; a refreshed code clears it.
    private val expireCode = MutableStateFlow(false)

    override suspend fun getGameToken(): GameTokenResult {
        val response = dataSource.loginGameRoom(SOURCE).await(false)
        val code = response?.data()?.code
        return if (response?.isSuccess() == true && !code.isNullOrEmpty()) {
            GameTokenResult.Success(code)
        } else {
            GameTokenResult.Failure(response?.errorMessage() ?: "")
        }
    }

    override suspend fun initSdk(activity: Activity?, token: String?): SdkInitResult {
        if (activity == null || activity.isFinishing) return SdkInitResult.Failure("no activity")
        if (token.isNullOrEmpty()) return SdkInitResult.Failure("empty game code")
        code = token
        return SdkInitResult.Success
    }

    override suspend fun loadGame(
        activity: Activity?, fragment: Fragment?, gameId: String?, gameRoomId: String?,
        code: String?, roomInfo: Payload?
    ): LoadGameResult {
        val context = activity ?: fragment?.activity ?: return LoadGameResult.Failure("no activity")
        val mgId = gameId?.toLongOrNull() ?: return LoadGameResult.Failure("bad game id: $gameId")
        val userId = AccountInfoManager.getMemberId() ?: ""
        val appId = (if (SdkConfig.getInstance().isTestEnv()) GameCore.config.testAppId else GameCore.config.releaseAppId).toInt()
        val root = FrameLayout(context)
        val app = ProxyFSTAPP(context, userId, this, root).also {
            it.sdkParams.authorizationSecret = code ?: this.code
            proxy = it
        }
        val gameLoader = GameLoader(context, appId, userId, ProxyFSTAPP.ProxyHostImpl(app))
        gameLoader.listener = loadingListener(mgId)
        gameLoader.gameInfo = GameInfo().apply { this.mgId = mgId }
        loader = gameLoader
        LogHolder.logger.i(TAG, "loadGame mgId=$mgId room=$gameRoomId")
        gameLoader.loaders[gameLoader.loaderIndex].load(gameLoader.gameInfo, appId, userId)
        return LoadGameResult.Success(root)
    }

    private fun loadingListener(mgId: Long) = object : GameLoader.LoadingListener {
        override fun onMessage(message: String) {
            LogHolder.logger.i(TAG, "game $mgId: $message")
        }

        override fun onStepStart(step: LoadStep) {}

        override fun onStepDone(step: LoadStep) {}

        override fun onProgress(step: LoadStep, completed: Long, total: Long) {}

        override fun showLoadingPics(bigLoadingPic: String?, loadingPic: String?) {}

        override fun onGameInfoLoaded(gameInfo: GameInfo?) {}

        override fun onReady() {}

        override fun onError(step: LoadStep, code: Int, err: Throwable?) {
            LogHolder.logger.i(TAG, "game $mgId failed at $step ($code): ${err?.message}")
            GameModule.sendEvent(InitFail(err?.message))
        }

        override fun onFinished() {
            LogHolder.logger.i(TAG, "game $mgId loaded")
        }
    }

    override fun refreshGameToken(token: GameTokenResult) {
        if (token is GameTokenResult.Success) {
            code = token.token
            proxy?.sdkParams?.authorizationSecret = token.token
            expireCode.value = false
        }
    }

    override fun observeExpireCode(): StateFlow<Boolean> = expireCode

    override fun setGameContainer(gameContainer: ViewGroup) {
        this.gameContainer = gameContainer
    }

    override fun setMicState(mInterceptMicState: Boolean) {
        interceptMicState = mInterceptMicState
    }

    override fun destroy() {
        proxy?.destroyed = true
        proxy = null
        loader = null
    }

    companion object {
        private val TAG: String = SudGameRepoImpl::class.java.simpleName

        /** The room-game login's source for SUD games (a guess: no file names it). */
        const val SOURCE = "sud"
    }
}
