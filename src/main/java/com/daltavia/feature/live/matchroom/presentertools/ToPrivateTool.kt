/*
 * Sets up a presenter tool that switches a live room into a private mode and shows or hides its
 * button to match the room. On init it walks up the parent fragments to pick and link a reward
 * scope, then resolves a RewardViewModel in that scope. Four coroutines on viewScope then react to
 * the room flow (button visibility), the member flow (which send dialog to open), incoming
 * invite-control messages (receive dialog) and mode-transfer events (a posted EventSwitchMode).
 * The panel button, the icon button and onSelected all go through switchRoomMode, which either
 * opens the invite dialog or asks switchViewModel to switch mode.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.daltavia.feature.live.matchroom.presentertools

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import com.obrovan.core.liveroom.repo.bean.InviteToPrivateControlMsg
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolScene
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.switchmode.EventSwitchMode
import com.obrovan.core.liveroom.ui.switchmode.receive.ReceiveSwitchModeDialog
import com.obrovan.core.liveroom.ui.switchmode.send.ApplyedSwitchModeListDialog
import com.obrovan.core.liveroom.ui.switchmode.send.SendInviteSwitchModeDialog
import events.EventDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import liveroom.LiveRoomViewModel
import resources.Icons
import resources.ViewIds
import rewards.RewardViewModel
import app.errors.RoomMode
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.logger.Level
import org.koin.core.scope.Scope
import scopedebug.ScopeDebugSwitch
import scopelog.ScopeLogTag

/**
 * A presenter tool of type TO_PRIVATE whose only UI state is a visibility flag, pushed through
 * updateState and applied in applyState.
 */
internal class ToPrivateTool : BasePresenterTool<ToPrivateTool.UiState>() {
    override val type: PresenterToolType = PresenterToolType.TO_PRIVATE
    override val order: Int = 4

    /**
     * Assigned only in onInit, so switchRoomMode and the member-flow collector depend on onInit
     * having run first; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var switchViewModel: RewardViewModel

    override fun onInit() {
        val fragment = hostFragment
        val ownerProducer: () -> ViewModelStoreOwner = { fragment }
        // Debug logs here and below are written only when the debug config is on and the logger is
        // at the given level; they do not change control flow.
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = fragment.getKoin().logger
            val message = "${ScopeLogTag.prefix()}, getScopeViewModel:: ownerProducer:$ownerProducer,extrasProducer:null,parameters:null"
            val level = Level.DEBUG
            if (logger.isAt(level)) {
                logger.display(level, message)
            }
        }
        // The store and creation extras are taken from the fragment itself, even when the scope
        // used for resolution later comes from an ancestor.
        val viewModelStore = ownerProducer().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val linkLogger = fragment.getKoin().logger
        val linkMessage = "${ScopeLogTag.prefix()}, getScopeLinkParent::"
        val linkLevel = Level.DEBUG
        if (linkLogger.isAt(linkLevel)) {
            linkLogger.display(linkLevel, linkMessage)
        }

        // Link the fragment's scope to the scopes of its parent fragments
        var currentScope = fragment.getKoinScope()
        var parentFragment = fragment.parentFragment
        while (parentFragment != null) {
            // Only parents that are an AndroidScopeComponent or KoinScopeComponent give a scope; any other parent
            // yields null and is skipped, but the walk still goes on upward.
            val scope: Scope? = when (parentFragment) {
                is AndroidScopeComponent -> parentFragment.scope
                is KoinScopeComponent -> parentFragment.scope
                else -> null
            }
            // Root scopes are never adopted or linked.
            if (scope != null && !scope.isRoot) {
                // While the current scope is still root, the first non-root ancestor scope
                // replaces it. For example, with a root-scoped fragment, a parent with scope A and
                // a grandparent with scope B: currentScope becomes A, then A is linked to B.
                if (currentScope.isRoot) {
                    if (ScopeDebugSwitch.instance.isEnabled()) {
                        val logger = fragment.getKoin().logger
                        val message = "${ScopeLogTag.prefix()}, getScopeLinkParent:: findPrentScope currentScope is root ,set current lastScope ,currentScope=$scope"
                        val level = Level.DEBUG
                        if (logger.isAt(level)) {
                            logger.display(level, message)
                        }
                    }
                    currentScope = scope
                } else {
                    // The linked scopes are read by reflection so a scope is not linked twice
                    val isContains = try {
                        // The private field "linkedScopes" of the Koin Scope is read as an ArrayList, and
                        // membership is checked with equals.
                        val declaredField = Scope::class.java.getDeclaredField("linkedScopes")
                        declaredField.isAccessible = true
                        val contains = (declaredField.get(currentScope) as ArrayList<*>).contains(scope)
                        if (ScopeDebugSwitch.instance.isEnabled()) {
                            val logger = currentScope.logger
                            val message = "${ScopeLogTag.prefix()}, containsScope :: currentScope:$currentScope,linkScope:$scope, isContains=$contains"
                            val level = Level.DEBUG
                            if (logger.isAt(level)) {
                                logger.display(level, message)
                            }
                        }
                        contains
                    } catch (e: Exception) {
                        val logger = currentScope.logger
                        val message = "${ScopeLogTag.prefix()}, containsScope :: error, e=$e"
                        val level = Level.ERROR
                        if (logger.isAt(level)) {
                            logger.display(level, message)
                        }
                        false
                    }
                    if (!isContains) {
                        currentScope.linkTo(scope)
                        if (ScopeDebugSwitch.instance.isEnabled()) {
                            val logger = fragment.getKoin().logger
                            val message = "${ScopeLogTag.prefix()}, getScopeLinkParent:: findPrentScope link lastScope ,currentScope=$currentScope, lastScope=$scope"
                            val level = Level.DEBUG
                            if (logger.isAt(level)) {
                                logger.display(level, message)
                            }
                        }
                    }
                }
            }
            // The loop ends once the topmost fragment, whose parentFragment is null, has been
            // checked.
            parentFragment = parentFragment.parentFragment
        }
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = fragment.getKoin().logger
            val message = "${ScopeLogTag.prefix()}, getScopeLinkParent:: currentFragment=$fragment,scope=$currentScope"
            val level = Level.DEBUG
            if (logger.isAt(level)) {
                logger.display(level, message)
            }
        }
        // Resolution runs only after the loop, so it uses the final currentScope with all of its
        // links in place.
        switchViewModel = resolveViewModel(
            RewardViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = currentScope,
            parameters = null
        )

        viewScope.launch {
            // A null room is skipped, so the last emitted state stays in place until a non-null
            // room arrives.
            liveRoomViewModel.liveRoomFlow.collect { room ->
                if (room == null) return@collect
                // The button shows only when the private switch is enabled and the room is a
                // private audio room or its liveMode equals THREE_AUDIO_PRIVATE; with the switch
                // disabled, it is always hidden.
                val isHost = liveRoomViewModel.isPrivateSwitchEnabled() && (LiveRoomUtils.isPrivateAudioRoom(room) || room.liveMode == RoomMode.THREE_AUDIO_PRIVATE.value)
                updateState(UiState(visible = isHost))
            }
        }

        viewScope.launch {
            // Each emission opens at most one dialog, and none while the applied-list or
            // send-invite dialog is already added.
            switchViewModel.getMemberFlow().collect { data ->
                val inviteDialog =
                    fragmentManager.findFragmentByTag("LiveApplyToPrivateListDialog")
                if (inviteDialog == null || !inviteDialog.isAdded) {
                    val sendDialog =
                        fragmentManager.findFragmentByTag("SendInviteSwitchModeDialog")
                    if (sendDialog == null || !sendDialog.isAdded) {
                        // showNow commits the fragment synchronously, so it runs on the main
                        // dispatcher.
                        withContext(Dispatchers.Main) {
                            // A non-empty member list opens the applied list; a null or empty list
                            // falls back to the send-invite dialog.
                            if (data != null && data.isNotEmpty()) {
                                ApplyedSwitchModeListDialog.newInstance().showNow(fragmentManager, "LiveApplyToPrivateListDialog")
                            } else {
                                showInviteDialog(liveRoomViewModel)
                            }
                        }
                    }
                }

            }
        }

        viewScope.launch {
            // Every control message shows a new receive dialog under the "switch_mode" tag, with
            // no check for one already shown.
            liveRoomViewModel.inviteToPrivateControlFlow.collect { msg ->
                withContext(Dispatchers.Main) {
                    ReceiveSwitchModeDialog.newInstance(msg).showNow(fragmentManager, "switch_mode")
                }
            }
        }

        viewScope.launch {
            liveRoomViewModel.transModeEvents.collect { msg ->
                val event =
                    EventSwitchMode()
                // The old room id comes from the current room state and is null when there is no
                // state; the new room id, live id and mode come from the message.
                event.roomId = liveRoomViewModel.liveRoomState.value?.legacyRoomId
                event.newRoomId = msg.roomId
                event.liveId = "${msg.liveId}"
                event.mode = "${msg.mode}"
                event.isToPrivate = true
                EventDispatcher.getInstance().post(event)
            }
        }
    }


    override fun View.applyState(
        state: UiState,
        scene: PresenterToolScene
    ) {
        // Hidden views are set to GONE through isVisible.
        isVisible = state.visible
    }

    override fun isStateVisible(state: UiState): Boolean{
        return state.visible
    }

    private fun switchRoomMode(){
        // With no room state, nothing happens.
        val room = liveRoomViewModel.liveRoomState.value ?: return

        // A room that is already private only gets the invite dialog; otherwise a switch request
        // is sent.
        if (LiveRoomUtils.isPrivateRoom(room)) {
            showInviteDialog(liveRoomViewModel)
        } else {
            val roomId = room.legacyRoomId
            // The current user's id is passed as the liveId argument; both seat keys may be null
            // when the user or the host has no seat.
            val liveId = liveRoomViewModel.currentUser.id
            val seatId = liveRoomViewModel.selfMicSeat?.member?.memberKey
            val toSeatId = liveRoomViewModel.hostMicSeat?.member?.memberKey
            switchViewModel.switchMode(
                roomId,
                liveId,
                seatId,
                toSeatId,
                1
            )
        }
    }

    private fun showInviteDialog(liveRoomViewModel: LiveRoomViewModel) {
        // Does nothing when there is no room state.
        val room = liveRoomViewModel.liveRoomState.value ?: return
        val data = InviteToPrivateControlMsg()
        data.roomId = room.roomId.toString()
        data.liveId = room.liveId.toString()
        data.mode = room.mode
        // The target mode is always THREE_VIDEO_PRIVATE, whatever the current mode is.
        data.toMode = RoomMode.THREE_VIDEO_PRIVATE.value
        // The prompt depends on the seats: the first text is used only when neither the self nor
        // the host seat exists.
        data.content =
            if (liveRoomViewModel.selfMicSeat == null && liveRoomViewModel.hostMicSeat == null) {
                "是否进入专属直播间"
            } else {
                "是否邀请麦上嘉宾进入专属直播间"
            }
        // This tag is the one the member-flow collector checks, so member updates do not open a
        // second dialog while this one is added.
        SendInviteSwitchModeDialog.newInstance(data)
            .showNow(fragmentManager, "SendInviteSwitchModeDialog")

    }

    /**
     * Selecting the tool, the panel button and the icon button all lead to the same
     * switchRoomMode.
     */
    override fun onSelected(context: Context) {
        switchRoomMode()
    }

    override fun createPanelView(context: Context): View {
        // The panel variant gets id toPrivate, while the icon variant gets id switchMode.
        return createTextButton(context, Icons.iconPrivate, "转专属") {
            switchRoomMode()
        }.apply {
            id = ViewIds.toPrivate
        }
    }

    override fun createIconView(context: Context): View {
        return createIconButton(context, Icons.iconSwitch) {
            switchRoomMode()
        }.apply {
            id = ViewIds.switchMode
        }
    }

    /**
     * Set only from the room-flow collector and read by applyState and isStateVisible.
     */
    data class UiState(
        val visible: Boolean
    )

}
