/*
 * Runs a game engine inside the room as a GameRepository. loadGame builds a PlayLinkConfig from
 * GameSession and the room arguments, creates a GameEngine in the container set earlier, and
 * starts it. The class registers itself for every engine callback, so stage changes, media
 * requests and errors arrive here and are passed on to GameSession.listener. Calls must come in
 * order: setGameContainer, then loadGame, and only then destroy, because the engine field is
 * lateinit. The room id and payload that loadGame stores feed reportParams and roundInfo.
 */
package playlink

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telnolio.playlink.core.GameEngine
import com.telnolio.playlink.core.PlayLinkConfig
import com.telnolio.playlink.error.GlobalErrorStatus
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import com.obrovan.core.game.common.event.SeatInState
import com.obrovan.core.game.common.repo.bean.Payload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import listener.FragmentLifecycle
import listener.GameErrorListener
import listener.GameEventListener
import listener.GameMediaListener
import listener.GameStageListener
import model.GameViewRectModel
import model.PlayerStatus2
import repository.GameRepository
import result.GameTokenResult
import result.LoadGameResult
import result.SdkInitResult
import session.GameSession
import kotlin.coroutines.resume

/**
 * Implementing every listener interface lets loadGame pass this one instance into all callback
 * slots of the config.
 */
class PlayLinkGameRepoImpl : GameRepository , GameStageListener,
    GameEventListener,
    GameMediaListener,
    GameErrorListener,
    FragmentLifecycle{

    /**
     * Filled by loadGame; roundInfo and reportParams fall back to empty strings while these are
     * null.
     */
    private var gameRoomId : String?= null
    private var roomInfo: Payload? = null

    var gameState = ""
    private var interceptMicState = false
    private val expireCodeFlow = MutableStateFlow(false)
    /**
     * Set through setGameContainer; loadGame returns Failure with a message while this is still
     * null.
     */
    private var gameContainer: ViewGroup? = null

    /**
     * Created anew by each loadGame call that gets past its fragment and container checks.
     */
    private lateinit var gameEngine: GameEngine

    companion object {
        private val ERROR_CODES = arrayOf(1001, 1003)
        /**
         * Tag passed with every log line from this class.
         */
        private val TAG : String = PlayLinkGameRepoImpl::class.java.simpleName
    }

    /**
     * 销毁游戏
     */
    override fun destroy() {
        // Must follow a loadGame call that got past its null checks; otherwise reading the
        // lateinit gameEngine throws UninitializedPropertyAccessException.
        gameEngine.destroy()
    }

    override suspend fun getGameToken(): GameTokenResult {

        return GameTokenResult.Token("")
    }

    override suspend fun initSdk(
        activity: Activity?,
        token: String?
    ): SdkInitResult {
        // Resumes at once with Success, so this step never suspends for long and never fails.
        return suspendCancellableCoroutine { continuation ->
            continuation.resume(SdkInitResult.Success)
        }
    }

    /**
     * 加载游戏
     */
    override suspend fun loadGame(
        activity: Activity?,
        fragment: Fragment?,
        gameId: String?,
        gameRoomId: String?,
        code: String?,
        roomInfo: Payload?
    ): LoadGameResult {
        // Stored before any validation, so reportParams and roundInfo reflect this call even when
        // loading returns Failure.
        this.gameRoomId = gameRoomId
        this.roomInfo = roomInfo

        val user = GameSession
        // Only the exact value zh-CN is mapped, to zh; any other language, such as en-US, passes
        // through unchanged. gameId is handed to the engine as its game URL.
        val config = PlayLinkConfig(
            appId = user.appId,
            appKey =  user.appKey,
            gameUrl = gameId,
            isTest =  user.sandbox,
            lang =  if ("zh-CN" == user.language) "zh" else user.language,
            gameStageCallback = this@PlayLinkGameRepoImpl,
            gameEventCallback = this@PlayLinkGameRepoImpl,
            mediaListener = this@PlayLinkGameRepoImpl,
            errorListener = this@PlayLinkGameRepoImpl,
            fragmentLifecycle = this@PlayLinkGameRepoImpl,
            region = user.region,
            debugMode = user.debugMode
        )
        // Logged before the fragment and container checks, so a config line appears even for loads
        // that then fail.
        logger.i(TAG, "loadGame: config  $config ")

        // The engine is created on the fragment, so without one loading stops with Failure and no
        // engine is built.
        fragment?: return LoadGameResult.Failure("fragment is null ")

        // setGameContainer must have run first; the container's view id tells the engine where to
        // place the game.
        val gameContainer = gameContainer ?: return LoadGameResult.Failure("mGameContainer is null ")

        gameEngine = GameEngine.create(
            fragment,
            gameContainer.id,
            config
        )
        // The boolean from start(false) decides the result immediately: true resumes with Success,
        // false with Failure carrying the message error.
        return suspendCancellableCoroutine { continuation ->
            if (gameEngine.start(false) ){
                continuation.resume(LoadGameResult.Success())
            } else continuation.resume(LoadGameResult.Failure("error"))
        }
    }


    /**
     * Exposes the expiry flag read-only; it starts as false.
     */
    override fun observeExpireCode(): StateFlow<Boolean> {
        return expireCodeFlow
    }

    /**
     * This and the other overrides below that only call super keep the interfaces' default
     * behaviour.
     */
    override fun observePlayerStatus(): StateFlow<PlayerStatus2> {
        return super.observePlayerStatus()
    }

    override fun onPause() {
        return super.onPause()
    }

    override fun onResume() {
        return super.onResume()
    }

    override fun refreshGameToken(token: GameTokenResult) {
    }

    /**
     * Media requests from the engine go to GameSession.listener with their arguments unchanged;
     * playVideo below does the same.
     */
    override fun playAudio(url: String, loop: Boolean, play: Boolean) {
        GameSession.listener.playAudio(url,loop,play)
    }

    override fun playVideo(url: String, loop: Boolean, play: Boolean) {
        GameSession.listener.playVideo(url,loop,play)
    }



    override fun onEventCode(event: Int) {
        super.onEventCode(event)

    }

    override fun onReset() {
        super.onReset()
    }

    override fun onReport(type: String?, event: Int, param1: String?, param2: String?) {
        super.onReport(type, event, param1, param2)

    }

    override fun onClose() {
        super.onClose()
    }

    override fun onVolumeChanged(volume: Int) {
        super.onVolumeChanged(volume)
    }

   override fun onOpen() {
        super.onOpen()
    }

    override fun onRefresh() {
        super.onRefresh()
    }

    override fun onMessage(type: String?, content: Int) {
        super.onMessage(type, content)
    }

    override fun onAlert(type: String?, title: Int) {
        super.onAlert(type, title)

    }

    override fun onTitleChanged(title: String?) {
        super.onTitleChanged(title)
    }

    override fun onFinish() {
        super.onFinish()
    }

    override fun onProgress(progress: Int) {
        super.onProgress(progress)
    }

    override fun onSizeChanged(width: Int) {
        super.onSizeChanged(width)
    }



    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onStart() {
        super.onStart()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
    }

    override fun onUserVisibleHint(isVisibleToUser: Boolean) {
        super.onUserVisibleHint(isVisibleToUser)
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * 监听游戏回调
     */
    override fun onGameStage(event: String, eventData: String) {
        logger.i(TAG, "onGameStage: $event, $eventData")
        // join_game and leave_game also set the seat state to true and false; slide_room and any
        // other event get no extra handling.
        when (event) {
            "join_game" -> GameSession.listener.onSeatChanged(SeatInState(true))
            "leave_game" -> GameSession.listener.onSeatChanged(SeatInState(false))
            "slide_room" -> {
            }
        }
        // Every stage event, including those handled above, is then forwarded as is.
        GameSession.listener.sendGameEvent(event,eventData)
    }

    override fun setGameContainer(gameContainer: ViewGroup) {
        this.gameContainer = gameContainer
    }

    override fun setGameViewRectModel(viewRectModel: GameViewRectModel) {
        return super.setGameViewRectModel(viewRectModel)
    }

    override fun setMicState(mInterceptMicState: Boolean) {
        this.interceptMicState = mInterceptMicState
        gameState = gameState
    }

    override fun walletUpdate() {
        return super.walletUpdate()
    }

    /**
     * A missing payload or field becomes an empty string, so the map always holds these three
     * keys.
     */
    override fun reportParams(): HashMap<String, Any> {
        return hashMapOf(
            "room_id" to (roomInfo?.roomId ?: ""),
            "live_id" to (roomInfo?.liveId ?: ""),
            "mode" to (roomInfo?.mode ?: ""),
        )
    }

    override fun userParams(): HashMap<String, Any> {
        val user = GameSession
        // user_id and member_id both carry GameSession.userId.
        return hashMapOf(
            "user_id" to user.userId,
            "member_id" to user.userId,
            "uid" to user.uid,
            "nickname" to user.nickname,
            "avatar" to user.avatar,
            "api_key" to user.apiKey,
        )
    }

    override fun roundInfo(): HashMap<String, Any> {
        logger.i(TAG, "getGameRoundInfo: $gameRoomId ")
        // gameround_id is the gameRoomId from the last loadGame call, or an empty string before
        // any.
        return hashMapOf(
            "gameround_id" to (gameRoomId ?: "")
        )
    }

    /**
     * 游戏错误回调
     */
    override fun onGameError(errorCode: Int, description: String, exception: PlayLinkException) {
        logger.i(TAG, "onGameError: $errorCode, $description")
        // These six load and initialization codes are also reported as fatal, before the general
        // report below.
        if (errorCode == GlobalErrorStatus.ERROR_LOAD_CONFIG.code ||
            errorCode == GlobalErrorStatus.ERROR_LOAD_GAMEID.code ||
            errorCode == GlobalErrorStatus.ERROR_DOWNLOAD_FAIL.code ||
            errorCode == GlobalErrorStatus.ERROR_UNZIP_FAIL.code ||
            errorCode == GlobalErrorStatus.ERROR_SDK_INIT_PARAM.code ||
            errorCode == GlobalErrorStatus.ERROR_GAME_LOAD.code
        ) {
            // 上报游戏进入失败
            GameSession.listener.reportFatalError(errorCode.toString() + "-" + description)
        }
        // Every error, fatal or not, is reported as code, hyphen, description; code 7 with
        // description timeout gives 7-timeout.
        GameSession.listener.reportError(errorCode.toString() + "-" + description)
    }

    /**
     * 下载状态回调
     */
    override fun onDownloadStatusChanged(status: DownloadStatus) {
        // Download status is only logged; nothing else here reacts to it.
        logger.i(TAG, "onDownloadStatusChanged: $status")
    }
}
