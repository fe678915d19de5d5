/*
 * A presenter tool that toggles the microphone mode for the whole room. onInit finds a
 * ConfigManager through the Koin scopes of the fragment's ancestors, then combines the room state
 * flow with its isClosedFlow into UiState. onBind draws that state either as a dialog item or as a
 * bare icon. Clicks on either view call applyRoomMicMode, which sends the next mode for the
 * current room id.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.daltavia.ui.live.business.tools

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.LiveRoomScene
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import me.daltavia.R
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.logger.Level
import org.koin.core.scope.Scope
import scopedebug.ScopeDebugSwitch
import scopelog.ScopeLogTag
import zj.SensorsTracker

/**
 * 全房闭麦/解麦工具
 *
 * 通过 combine 合成房间状态和 [ConfigManager.isClosedFlow]。
 */
class MicToggleTool : BasePresenterTool<MicToggleTool.UiState>() {

    override val toolType = PresenterToolType.MIC_TOGGLE

    /**
     * visible decides whether the tool shows at all, and isClosed picks the icon and title that
     * onBind draws.
     */
    data class UiState(
        val visible: Boolean,
        val isClosed: Boolean
    )

    /**
     * 通过 Koin 作用域解析的 [ConfigManager]。
     */
    private lateinit var moreToolsViewModel: ConfigManager

    override fun onInit() {
        // The ViewModelStore and creation extras come from the host fragment, while the Koin scope
        // is chosen by walking up the parent fragment chain below.
        val owner = fragment
        val ownerProducer: () -> Fragment = { owner }
        // This log line is written only when ScopeDebugSwitch is on and the Koin logger
        // accepts DEBUG.
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = owner.getKoin().logger
            val message = ScopeLogTag.prefix() + ", getScopeViewModel:: ownerProducer:" + ownerProducer +
                ",extrasProducer:null,parameters:null"
            if (logger.isAt(Level.DEBUG)) {
                logger.display(Level.DEBUG, message)
            }
        }
        val vmStore = ownerProducer().viewModelStore
        val extras = owner.defaultViewModelCreationExtras

        val linkLogger = owner.getKoin().logger
        val linkMessage = ScopeLogTag.prefix() + ", getScopeLinkParent::"
        // Unlike the other log lines, this one is gated only by the logger level and not by
        // ScopeDebugSwitch.
        if (linkLogger.isAt(Level.DEBUG)) {
            linkLogger.display(Level.DEBUG, linkMessage)
        }

        // 沿父 Fragment 链查找作用域，并链接到当前作用域
        var linkScope: Scope = owner.getKoinScope()
        var parent = owner.parentFragment
        while (parent != null) {
            val parentScope = when (parent) {
                is AndroidScopeComponent -> parent.scope
                is KoinScopeComponent -> parent.scope
                else -> null
            }
            // Root scopes and parent fragments that are not Koin scope components are skipped, and
            // the walk goes on to the next ancestor.
            if (parentScope != null && !parentScope.isRoot) {
                if (linkScope.isRoot) {
                    if (ScopeDebugSwitch.instance.isEnabled()) {
                        val logger = owner.getKoin().logger
                        val message = ScopeLogTag.prefix() +
                            ", getScopeLinkParent:: findPrentScope currentScope is root ,set current lastScope ,currentScope=" +
                            parentScope
                        if (logger.isAt(Level.DEBUG)) {
                            logger.display(Level.DEBUG, message)
                        }
                    }
                    linkScope = parentScope
                } else {
                    // The reflective read of the private "linkedScopes" list decides whether parentScope is
                    // already linked. Any exception, such as a missing field or a wrong type,
                    // counts as not linked, so linkTo is still called.
                    val alreadyLinked = try {
                        // 通过反射读取当前作用域已链接的作用域列表
                        val declaredField = Scope::class.java.getDeclaredField("linkedScopes")
                        declaredField.isAccessible = true
                        val contains = (declaredField.get(linkScope) as ArrayList<*>).contains(parentScope)
                        if (ScopeDebugSwitch.instance.isEnabled()) {
                            val logger = linkScope.getKoin().logger
                            val message = ScopeLogTag.prefix() + ", containsScope :: currentScope:" + linkScope +
                                ",linkScope:" + parentScope + ", isContains=" + contains
                            if (logger.isAt(Level.DEBUG)) {
                                logger.display(Level.DEBUG, message)
                            }
                        }
                        contains
                    } catch (e: Exception) {
                        val logger = linkScope.getKoin().logger
                        val message = ScopeLogTag.prefix() + ", containsScope :: error, e=" + e
                        if (logger.isAt(Level.ERROR)) {
                            logger.display(Level.ERROR, message)
                        }
                        false
                    }
                    if (!alreadyLinked) {
                        linkScope.linkTo(parentScope)
                        if (ScopeDebugSwitch.instance.isEnabled()) {
                            val logger = owner.getKoin().logger
                            val message = ScopeLogTag.prefix() +
                                ", getScopeLinkParent:: findPrentScope link lastScope ,currentScope=" + linkScope +
                                ", lastScope=" + parentScope
                            if (logger.isAt(Level.DEBUG)) {
                                logger.display(Level.DEBUG, message)
                            }
                        }
                    }
                }
            }
            parent = parent.parentFragment
        }
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = owner.getKoin().logger
            val message = ScopeLogTag.prefix() + ", getScopeLinkParent:: currentFragment=" + owner + ",scope=" + linkScope
            if (logger.isAt(Level.DEBUG)) {
                logger.display(Level.DEBUG, message)
            }
        }

        // ConfigManager is resolved from linkScope, so a definition held by a linked ancestor
        // scope can satisfy it. moreToolsViewModel stays unset until this returns, so
        // applyRoomMicMode must not run before onInit.
        moreToolsViewModel = resolveViewModel(
            ConfigManager::class,
            vmStore,
            extras = extras,
            qualifier = null,
            scope = linkScope,
            parameters = null
        )

        // 合并房间状态与闭麦状态
        scope.launch {
            // combine emits only after both flows have produced a value, and then again whenever
            // either one changes. Each result becomes the new state.
            roomViewModel.liveRoomState
                .combine(moreToolsViewModel.isClosedFlow) { roomBean, isClosed ->
                    UiState(
                        visible = roomViewModel.isService && !(roomBean != null && LiveRoomUtils.isService(roomBean)),
                        isClosed = isClosed
                    )
                }
                .collect { setState(it) }
        }
    }

    override fun isVisible(state: UiState) = state.visible

    /**
     * In the DIALOG scene the view holds iv_icon and tv_title, and a closed mic offers "解麦". Other
     * scenes receive the icon view made by createSmallView.
     */
    override fun View.onBind(state: UiState, scene: LiveRoomScene) {
        if (scene == LiveRoomScene.DIALOG) {
            visibility = if (state.visible) View.VISIBLE else View.GONE
            if (state.isClosed) {
                requireViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_mic_toggle_dialog_closed)
                requireViewById<TextView>(R.id.tv_title).text = "全房解麦"
            } else {
                requireViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_mic_toggle_dialog_open)
                requireViewById<TextView>(R.id.tv_title).text = "全房闭麦"
            }
        } else {
            visibility = if (state.visible) View.VISIBLE else View.GONE
            // The cast requires that every non-dialog view be an ImageView, as createIconView
            // produces.
            val iv = this as ImageView
            if (state.isClosed) {
                iv.setImageResource(R.drawable.ic_mic_toggle_closed)
            } else {
                iv.setImageResource(R.drawable.ic_mic_toggle_open)
            }
        }
    }

    fun applyRoomMicMode() {
        val roomBean = roomViewModel.liveRoomState.value
        // roomId is used when LiveRoomUtils.usesRoomId accepts the room. Otherwise legacyRoomId is
        // used, falling back to "" when the room or that id is null.
        val roomId = if (roomBean != null && LiveRoomUtils.usesRoomId(roomBean)) {
            roomBean.roomId.toString()
        } else {
            roomBean?.legacyRoomId ?: ""
        }
        // Mode 2 is sent when isMicEnabled returns true, and 1 otherwise.
        val targetMode = if (moreToolsViewModel.isMicEnabled()) 2 else 1
        moreToolsViewModel.setRoomMicMode(targetMode, roomId)
        SensorsTracker.event("互动工具", "全房麦克风")
    }

    override fun onClick(context: Context) {
        applyRoomMicMode()
    }

    override fun getSortOrder() = 13

    override fun createView(context: Context): View {
        val view = context.createPresenterView(
            onItemClick = { applyRoomMicMode() }
        )
        view.id = R.id.tool_mic_toggle
        return view
    }

    override fun createSmallView(context: Context): View {
        // The view starts with the closed icon until onBind replaces it with the icon for the
        // current state.
        val view = context.createIconView(R.drawable.ic_mic_toggle_closed) { applyRoomMicMode() }
        view.id = R.id.small_tool_mic_toggle
        return view
    }
}
