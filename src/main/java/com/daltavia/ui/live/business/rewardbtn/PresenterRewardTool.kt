/*
 * Drives the live-room reward entry: on init it resolves a RewardViewModel from the host
 * fragment's Koin scope, linked to its ancestor fragments' scopes, then collects two flows. Room
 * changes push the room id and a mode tag into the view model. Each reward state is turned into a
 * UiState by buildUiState, or into a hidden state when the user is not in the room, and then
 * applied. updateView draws that state on either the dialog view from createView or the icon view
 * from createIconView, which are kept in the two nullable fields. Clicks on either view and the
 * panel's tap (onAttach) both go through openRewardIcon, which opens the current state's click
 * URL in a transparent webview route.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.daltavia.ui.live.business.rewardbtn

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolScene
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.data.live.bean.LiveRoom
import display.dp
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.R
import navigation.buildRoute
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.logger.Level
import org.koin.core.scope.Scope
import live.reward.LiveRewardBean
import app.errors.RoomMode
import scopedebug.ScopeDebugSwitch
import scopelog.ScopeLogTag

class PresenterRewardTool : BasePresenterTool<PresenterRewardTool.UiState>() {
    /**
     * Set by createView and used only in the dialog branch of updateView, so that branch does
     * nothing until createView has run.
     */
    private var rewardView: View? = null
    /**
     * Set by createIconView and used only in the non-dialog branch of updateView.
     */
    private var rewardImageView: ImageView? = null

    override val toolType: PresenterToolType = PresenterToolType.REWARD

    override val priority: Int = 5

    override fun onInit() {
        val fragment = hostFragment
        // The host fragment itself is the ViewModelStoreOwner, so the view model lives in the
        // fragment's store.
        val ownerProducer: () -> ViewModelStoreOwner = { fragment }
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = fragment.getKoin().logger
            val message =
                "${ScopeLogTag.prefix()}, getScopeViewModel:: ownerProducer:$ownerProducer,extrasProducer:null,parameters:null"
            if (logger.isAt(Level.DEBUG)) {
                logger.display(Level.DEBUG, message)
            }
        }
        val viewModelStore = ownerProducer().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val linkLogger = fragment.getKoin().logger
        val linkMessage = "${ScopeLogTag.prefix()}, getScopeLinkParent::"
        if (linkLogger.isAt(Level.DEBUG)) {
            linkLogger.display(Level.DEBUG, linkMessage)
        }
        // Link the scopes of all parent fragments to the scope of this fragment
        var currentScope = fragment.getKoinScope()
        // Walks up every ancestor fragment, from the nearest parent to the top.
        var parentFragment = fragment.parentFragment
        while (parentFragment != null) {
            val scope: Scope? = when (parentFragment) {
                is AndroidScopeComponent -> parentFragment.scope
                is KoinScopeComponent -> parentFragment.scope
                else -> null
            }
            // Ancestors that expose no Koin scope, or only the root scope, are skipped.
            if (scope != null && !scope.isRoot) {
                // When the fragment's own scope is root, nothing is linked to it; the nearest
                // non-root ancestor scope replaces it, and further ancestors link to that.
                // Example: fragment scope root, parent P, grandparent G gives current = P, then
                // P.linkTo(G).
                if (currentScope.isRoot) {
                    if (ScopeDebugSwitch.instance.isEnabled()) {
                        val logger = fragment.getKoin().logger
                        val message =
                            "${ScopeLogTag.prefix()}, getScopeLinkParent:: findPrentScope currentScope is root ,set current lastScope ,currentScope=$scope"
                        if (logger.isAt(Level.DEBUG)) {
                            logger.display(Level.DEBUG, message)
                        }
                    }
                    currentScope = scope
                } else {
                    // Checks whether the ancestor scope is already linked, so the same scope is
                    // not linked twice; if the reflective read throws, the result is false and the
                    // link is made anyway.
                    val contains = try {
                        // Private list of the scopes already linked to the current scope
                        val declaredField = Scope::class.java.getDeclaredField("linkedScopes")
                        declaredField.isAccessible = true
                        val isContains = (declaredField.get(currentScope) as ArrayList<*>).contains(scope)
                        if (ScopeDebugSwitch.instance.isEnabled()) {
                            val logger = currentScope.logger
                            val message =
                                "${ScopeLogTag.prefix()}, containsScope :: currentScope:$currentScope,linkScope:$scope, isContains=$isContains"
                            if (logger.isAt(Level.DEBUG)) {
                                logger.display(Level.DEBUG, message)
                            }
                        }
                        isContains
                    } catch (e: Exception) {
                        val logger = currentScope.logger
                        val message = "${ScopeLogTag.prefix()}, containsScope :: error, e=$e"
                        if (logger.isAt(Level.ERROR)) {
                            logger.display(Level.ERROR, message)
                        }
                        false
                    }
                    if (!contains) {
                        // After linking, lookups in the current scope can also resolve definitions
                        // from the ancestor scope.
                        currentScope.linkTo(scope)
                        if (ScopeDebugSwitch.instance.isEnabled()) {
                            val logger = fragment.getKoin().logger
                            val message =
                                "${ScopeLogTag.prefix()}, getScopeLinkParent:: findPrentScope link lastScope ,currentScope=$currentScope, lastScope=$scope"
                            if (logger.isAt(Level.DEBUG)) {
                                logger.display(Level.DEBUG, message)
                            }
                        }
                    }
                }
            }
            parentFragment = parentFragment.parentFragment
        }
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = fragment.getKoin().logger
            val message =
                "${ScopeLogTag.prefix()}, getScopeLinkParent:: currentFragment=$fragment,scope=$currentScope"
            if (logger.isAt(Level.DEBUG)) {
                logger.display(Level.DEBUG, message)
            }
        }
        // currentScope is now either the fragment's scope with its ancestors linked, or the
        // nearest non-root ancestor scope.
        val viewModel = resolveViewModel(
            RewardViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = currentScope,
            parameters = null
        )
        // Null room emissions, and emissions while not in the room, are ignored; otherwise the
        // view model gets the legacy room id and the mode tag from liveModeTag.
        coroutineScope.launch {
            liveRoomViewModel.liveRoomFlow.collect {
                if (it != null && liveRoomViewModel.isInRoom())
                    viewModel.update(oldId = it.legacyRoomId, scene = it.liveModeTag())
            }
        }

        coroutineScope.launch {
            // isInRoom is checked again on every emission, so outside the room the tool is always
            // hidden, whatever the reward data says.
            viewModel.liveRewardState.collect { data ->
                if (liveRoomViewModel.isInRoom()) {
                    buildUiState(data, liveRoomViewModel).applyState()
                } else {
                    UiState(visible = false).applyState()
                }
            }
        }
    }

    /**
     * In both scenes the receiver's visibility follows state.visible. The dialog scene sets the
     * title and dialog image on rewardView; the other scene sets the icon image and top margin on
     * rewardImageView. When imageResId is 0, the current image is left as it is.
     */
    override fun View.updateView(state: UiState, scene: PresenterToolScene) {
        if (scene == PresenterToolScene.DIALOG) {
            isVisible = state.visible
            rewardView?.apply {
                val iconImage = findViewById<ImageView>(R.id.image)
                val titleText = findViewById<TextView>(R.id.title)

                titleText?.text = state.text

                if (state.imageResId != 0) {
                    iconImage?.setImageResource(state.imageDialogResId)
                }
            }
        } else {
            isVisible = state.visible
            rewardImageView?.apply {
                if (state.imageResId != 0) {
                    setImageResource(state.imageResId)
                }
                // The top margin is applied only when the layout params are FrameLayout params;
                // with other params it is ignored.
                val params = layoutParams as? FrameLayout.LayoutParams
                params?.topMargin = state.topMargin
            }
        }
    }

    /**
     * Shows only when the challenge has begun or its entry can be shown. Visibility then also
     * needs the challenge to have begun or the room to be in THREE_MEETING mode. Each other field
     * takes the award-center value once the challenge has begun, and the score-challenge value
     * otherwise. Example: begun false, canShow true, other mode gives visible false with
     * score-challenge image, text and URL, and topMargin 0.
     */
    fun buildUiState(data: LiveRewardBean, liveRoomViewModel: LiveRoomViewModel): UiState {
        val autoShow =
            (data.isChallengeBegun || data.canShowChallengeEnter)
        val show = autoShow
        if (show) {
            val roomMode =
                liveRoomViewModel.liveRoomState.value?.liveMode == RoomMode.THREE_MEETING.value
            val visibility = data.isChallengeBegun || roomMode
            return UiState(
                visible = visibility,
                imageResId =
                if (data.isChallengeBegun)
                    R.drawable.ic_reward_center
                else
                    R.drawable.ic_score_challenge,
                imageDialogResId = if (data.isChallengeBegun)
                    R.drawable.ic_reward_center_dialog
                else
                    R.drawable.ic_score_challenge_dialog,
                text =
                if (data.isChallengeBegun)
                    "领奖中心"
                else
                    "积分挑战",
                clickUrl =
                if (data.isChallengeBegun)
                    data.challenge_award_center
                else
                    data.challenge_enter_h5_url,
                topMargin = if (roomMode)
                    dp(2) else 0
            )
        } else {
            // With neither flag set, all fields keep their defaults; clickUrl is null, so
            // openRewardIcon does nothing.
            return UiState(visible = false)
        }
    }

    /**
     * Maps the room mode to the scene tag passed to the view model. Private audio rooms give null,
     * and any unlisted mode falls back to the generic video tag.
     */
    fun LiveRoom.liveModeTag() = when (liveMode) {
        RoomMode.THREE_MEETING.value -> {
            "party_room"
        }

        RoomMode.THREE_VIDEO_PRIVATE.value -> {
            "video_room_private"
        }

        RoomMode.THREE_AUDIO_PRIVATE.value -> {
            null
        }

        else -> {
            "video_room"
        }
    }

    override fun shouldShow(state: UiState) = state.visible

    /**
     * A zero resource id means updateView keeps the current image; a null clickUrl means
     * openRewardIcon does not navigate.
     */
    data class UiState(
        val visible: Boolean,
        val imageResId: Int = 0,
        val imageDialogResId: Int = 0,
        val text: String? = "",
        val clickUrl: String? = null,
        val topMargin: Int = 0
    )

    /**
     * Reads the last applied state; if there is no state or no URL, nothing happens.
     */
    fun openRewardIcon() {
        val h5Url = currentState()?.clickUrl
        if (h5Url != null) {
            buildRoute("/webview/transparent")
                .withParam("url", h5Url)
                .navigate()
        }
    }

    /**
     * The panel's tap on the tool (performClick hands it on to onAttach): the same navigation as a
     * click on its views. Attaching the tool to its host runs onInit, not this.
     */
    override fun onAttach(context: Context) {
        openRewardIcon()
    }

    override fun createView(context: Context): View {
        // The click handler reads the state at click time, so it always uses the latest URL.
        val view = createToolView(
            context,
            onClick = ::openRewardIcon
        )
        rewardView = view
        view.id = R.id.reward_tool
        return view
    }

    override fun createIconView(context: Context): View {
        val view = createIcon(
            context = context,
            iconRes = R.drawable.ic_reward_center,
            onClick = ::openRewardIcon
        )
        // Starts hidden until an applied state makes it visible.
        view.isVisible = false
        rewardImageView = view
        view.id = R.id.reward_icon
        return view
    }
}
