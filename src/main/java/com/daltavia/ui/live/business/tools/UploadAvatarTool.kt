/*
 * Adds a presenter tool that sends the current room id to a ConfigManager when it is tapped.
 * onInit must run first. It resolves that ConfigManager from the host fragment's view model store,
 * using a scope built by walking the fragment's ancestors, and then publishes a visible state. The
 * normal view, the disabled view and onClick all end in submitRoomId, which reads the latest live
 * room state and passes the id on. Visibility starts as true, and nothing in this class changes
 * it.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.daltavia.ui.live.business.tools

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import org.koin.android.scope.AndroidScopeComponent
import com.obrovan.core.liveroom.ui.presentertools.AgreementHighlighter
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.ComeFromUtil
import scopedebug.ScopeDebugSwitch
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import org.koin.core.logger.Level
import scopelog.ScopeLogTag
import me.daltavia.R
import org.koin.core.component.KoinScopeComponent
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope
import zj.SensorsTracker
import org.koin.androidx.viewmodel.resolveViewModel

class UploadAvatarTool() : BasePresenterTool<UploadAvatarTool.UiState>() {

    override val toolType: AgreementHighlighter = AgreementHighlighter.UPLOAD_AVATAR

    override val toolId: Int = 10

    /**
     * Assigned in onInit; calling submitRoomId before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var moreToolsViewModel: ConfigManager

    override fun onInit() {
        val fragment = host()
        val ownerProducer: () -> Fragment = { fragment }
        // This is debug logging only and has no effect on the scope or on the view model that is
        // resolved.
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = fragment.getKoin().logger
            val message = "${ScopeLogTag.prefix()}, getScopeViewModel:: ownerProducer:$ownerProducer,extrasProducer:null,parameters:null"
            if (logger.isAt(Level.DEBUG)) {
                logger.display(Level.DEBUG, message)
            }
        }
        // The store and the creation extras both come from the host fragment itself, because
        // ownerProducer simply returns it.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val linkLogger = fragment.getKoin().logger
        val linkMessage = "${ScopeLogTag.prefix()}, getScopeLinkParent::"
        if (linkLogger.isAt(Level.DEBUG)) {
            linkLogger.display(Level.DEBUG, linkMessage)
        }
        // Walk up the parent fragments and link their non-root scopes to the fragment's scope
        var currentScope = fragment.getKoinScope()
        // The walk starts from the host fragment's own scope, which may be a root scope, and then
        // moves through its direct parent and further ancestors.
        var parent = fragment.parentFragment
        while (parent != null) {
            // Ancestors that are neither AndroidScopeComponent nor KoinScopeComponent give null and are
            // passed over, as are ancestors whose scope is root.
            val parentScope: Scope? = when (parent) {
                is AndroidScopeComponent -> parent.scope
                is KoinScopeComponent -> parent.scope
                else -> null
            }
            if (parentScope != null && !parentScope.isRoot) {
                // When the current scope is root, the first non-root ancestor scope replaces it
                // instead of being linked, and later ancestors are linked to that scope. Example:
                // a fragment with a root scope, whose parent A and grandparent B both have
                // non-root scopes; currentScope becomes A's scope, and then B's scope is linked to
                // it.
                if (currentScope.isRoot) {
                    if (ScopeDebugSwitch.instance.isEnabled()) {
                        val logger = fragment.getKoin().logger
                        val message = "${ScopeLogTag.prefix()}, getScopeLinkParent:: findPrentScope currentScope is root ,set current lastScope ,currentScope=$parentScope"
                        if (logger.isAt(Level.DEBUG)) {
                            logger.display(Level.DEBUG, message)
                        }
                    }
                    currentScope = parentScope
                } else {
                    // This check keeps an ancestor scope that is already in the linked list from
                    // being linked a second time.
                    val isContains = try {
                        // The linked scopes are only reachable through reflection
                        val declaredField = Scope::class.java.getDeclaredField("linkedScopes")
                        declaredField.isAccessible = true
                        val linkedScopes = declaredField.get(currentScope) as ArrayList<*>
                        val contains = linkedScopes.contains(parentScope)
                        if (ScopeDebugSwitch.instance.isEnabled()) {
                            val logger = currentScope.getKoin().logger
                            val message = "${ScopeLogTag.prefix()}, containsScope :: currentScope:$currentScope,linkScope:$parentScope, isContains=$contains"
                            if (logger.isAt(Level.DEBUG)) {
                                logger.display(Level.DEBUG, message)
                            }
                        }
                        contains
                    } catch (e: Exception) {
                        val logger = currentScope.getKoin().logger
                        val message = "${ScopeLogTag.prefix()}, containsScope :: error, e=$e"
                        if (logger.isAt(Level.ERROR)) {
                            logger.display(Level.ERROR, message)
                        }
                        false
                    }
                    if (!isContains) {
                        currentScope.linkTo(parentScope)
                        if (ScopeDebugSwitch.instance.isEnabled()) {
                            val logger = fragment.getKoin().logger
                            val message = "${ScopeLogTag.prefix()}, getScopeLinkParent:: findPrentScope link lastScope ,currentScope=$currentScope, lastScope=$parentScope"
                            if (logger.isAt(Level.DEBUG)) {
                                logger.display(Level.DEBUG, message)
                            }
                        }
                    }
                }
            }
            // The walk goes to the top of the fragment tree, so every scoped ancestor is examined,
            // not only the nearest one.
            parent = parent.parentFragment
        }
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = fragment.getKoin().logger
            val message = "${ScopeLogTag.prefix()}, getScopeLinkParent:: currentFragment=$fragment,scope=$currentScope"
            if (logger.isAt(Level.DEBUG)) {
                logger.display(Level.DEBUG, message)
            }
        }
        // The view model is looked up in the scope chosen by the walk, with no qualifier and no
        // parameters.
        moreToolsViewModel = resolveViewModel(
            ConfigManager::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = currentScope,
            parameters = null,
        )
        // Published once with the default value, so the tool is always shown.
        updateState(UiState())
    }

    override fun applyVisibility(view: View, state: UiState, scene: ComeFromUtil) {
        view.visibility = if (state.visible) View.VISIBLE else View.GONE
    }

    override fun isVisible(state: UiState): Boolean = state.visible


    fun submitRoomId() {
        // A null room state leaves roomId empty, and the empty string is still passed to
        // updateRoomId.
        val asNewRoom = liveRoomViewModel().liveRoomState.value
        var roomId = ""
        asNewRoom?.let {
            // New rooms turn roomId into text through the string template, so a roomId of 1024
            // gives "1024". Other rooms use legacyRoomId, or an empty string when it is null.
            roomId = if (LiveRoomUtils.isNewRoom(it)) {
                "${it.roomId}"
            } else {
                asNewRoom.legacyRoomId ?: ""
            }
        }
        moreToolsViewModel.updateRoomId(roomId)
        SensorsTracker.trackClickEvent("互动工具", "上传头像")
    }


    /**
     * The panel click and both view clicks all run this same submission.
     */
    override fun onClick(context: Context) {
        submitRoomId()
    }


    override fun createNormalView(context: Context): View {
        return buildNormalView(
            context = context,
            iconRes = R.drawable.ic_presenter_tool_upload_avatar,
            text = context.getString(R.string.presenter_tool_upload_avatar),
        ) {
            submitRoomId()
        }.apply {
            id = R.id.presenter_tool_upload_avatar
        }
    }

    override fun createDisabledView(context: Context): View {
        return buildDisabledView(
            context = context,
            iconRes = R.drawable.ic_presenter_tool_upload_avatar_small,
        ) {
            submitRoomId()
        }.apply {
            id = R.id.presenter_tool_upload_avatar_small
        }
    }

    data class UiState(
        val visible: Boolean = true,
    )
}
