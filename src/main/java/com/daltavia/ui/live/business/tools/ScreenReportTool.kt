/*
 * Puts a screen-report entry into the presenter tools. A click on the entry view, the quick view
 * or the enter action takes a screenshot through a ScreenCaptureController, and a good capture
 * opens a confirm dialog whose positive button passes the file's absolute path to
 * moreToolsViewModel.reportFile. initialize must run before any click, because it creates the
 * recorder and resolves the view model from the host fragment's store, in a scope linked to the
 * non-root scopes of the enclosing fragments. onDestroy cancels the recorder and drops the dialog
 * reference, and visibility follows UiState.visible alone.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.daltavia.ui.live.business.tools

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.obrovan.core.liveroom.ui.presentertools.AgreementHighlighter
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.ComeFromUtil
import com.daltavia.ui.base.view.CustomTextHintDialog
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.core.logger.Level
import me.daltavia.R
import scopedebug.ScopeDebugSwitch
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope
import screenrecord.ScreenCaptureController
import screenrecord.ScreenCaptureFactory
import scopelog.ScopeLogTag
import toast.ToastUtil
import zj.SensorsTracker
import org.koin.androidx.viewmodel.resolveViewModel
import java.io.File

class ScreenReportTool : BasePresenterTool<ScreenReportTool.UiState>() {

    override val toolType: AgreementHighlighter = AgreementHighlighter.SCREEN_REPORT

    override val order: Int = 11

    /**
     * Kept so that showConfirmDialog can tell whether a dialog is already on screen; onDestroy
     * sets it to null.
     */
    private var textHintDialog: CustomTextHintDialog? = null

    /**
     * Assigned at the end of initialize and used only when the dialog's positive button is
     * pressed.
     */
    private lateinit var moreToolsViewModel: ConfigManager

    /**
     * Created first in initialize; onDestroy checks isInitialized, so destroying before initialize
     * does not throw.
     */
    private lateinit var screenRecorder: ScreenCaptureController

    override fun initialize() {
        screenRecorder = ScreenCaptureFactory.createForFragment(hostFragment)
        val fragment = hostFragment
        // The producer returns the fragment itself, so the store read below is the fragment's own
        // view model store.
        val ownerProducer: () -> ViewModelStoreOwner = { fragment }
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = fragment.getKoin().logger
            val message = "${ScopeLogTag.prefix()}, getScopeViewModel:: ownerProducer:$ownerProducer,extrasProducer:null,parameters:null"
            if (logger.isAt(Level.DEBUG)) {
                logger.display(Level.DEBUG, message)
            }
        }
        val viewModelStore = ownerProducer().viewModelStore
        val creationExtras = fragment.defaultViewModelCreationExtras
        val linkLogger = fragment.getKoin().logger
        val linkMessage = "${ScopeLogTag.prefix()}, getScopeLinkParent::"
        if (linkLogger.isAt(Level.DEBUG)) {
            linkLogger.display(Level.DEBUG, linkMessage)
        }

        // Link the fragment's scope to the scopes of its parent fragments before resolving the view model
        var currentScope = fragment.getKoinScope()
        // Walks every ancestor, from the direct parent up to the top fragment, and visits each one
        // once.
        var parentFragment = fragment.parentFragment
        while (parentFragment != null) {
            // Only AndroidScopeComponent or KoinScopeComponent fragments give a scope; any other ancestor gives
            // null and is skipped.
            val parentScope: Scope? = when (parentFragment) {
                is AndroidScopeComponent -> parentFragment.scope
                is KoinScopeComponent -> parentFragment.scope
                else -> null
            }
            // Root scopes are never adopted or linked.
            if (parentScope != null && !parentScope.isRoot) {
                // When the fragment's own scope is root, the first non-root ancestor scope
                // replaces it, and later ancestors are linked to that one. Example: fragment scope
                // is root, parent P and grandparent G are non-root; currentScope becomes P, then
                // P.linkTo(G) runs unless G is already in P's list.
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
                    // Reads the linked scopes through reflection so the same parent is not linked twice
                    val isContains = try {
                        // Reads field "linkedScopes" of Scope and treats it as an ArrayList of linked
                        // scopes.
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
                        // Any failure here counts as not contained, so the link below still runs.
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
            // Steps up one level; the loop ends after the top fragment, whose parentFragment is
            // null.
            parentFragment = parentFragment.parentFragment
        }
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = fragment.getKoin().logger
            val message = "${ScopeLogTag.prefix()}, getScopeLinkParent:: currentFragment=$fragment,scope=$currentScope"
            if (logger.isAt(Level.DEBUG)) {
                logger.display(Level.DEBUG, message)
            }
        }
        // Resolved against the fragment's store with currentScope, which is either the fragment's
        // own scope or the first non-root ancestor scope chosen above.
        moreToolsViewModel = resolveViewModel(
            ConfigManager::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = null,
            scope = currentScope,
            parameters = null
        )
        // The initial state is visible=true, so the tool shows until a new state says otherwise.
        state = UiState()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancels any capture still in progress before the base class tears down.
        if (::screenRecorder.isInitialized) {
            screenRecorder.cancel()
        }
        textHintDialog?.dismiss()
        textHintDialog = null
        super.onDestroy(owner)
    }

    override fun createEntryView(context: Context): View {
        val ivIcon = R.drawable.smt
        val tvDesc = context.getString(R.string.smj)
        // The entry view, the quick view and onClickEnter all lead to the same onReportClick.
        return createToolView(context, ivIcon, tvDesc) {
            onReportClick()
        }.apply { id = R.id.wJ }
    }

    override fun createQuickView(context: Context): View {
        return createQuickToolView(context, R.drawable.smd) {
            onReportClick()
        }.apply { id = R.id.vJ }
    }

    override fun onClickEnter(context: Context) {
        onReportClick()
    }

    override fun View.renderState(state: UiState, scene: ComeFromUtil) {
        // GONE, not INVISIBLE, so a hidden tool takes up no space.
        visibility = if (state.visible) View.VISIBLE else View.GONE
    }

    override fun isStateVisible(state: UiState): Boolean = state.visible

    private fun onReportClick() {
        // Every click starts a new screenshot; the tracking event is sent right after the capture
        // is requested, without waiting for its result.
        setRecordCallback()

        SensorsTracker.track("互动工具", "涉政举报")
    }


    private fun showConfirmDialog(path: String) {
        // A dialog that is already showing is kept as it is; one that was dismissed is rebuilt on
        // the next call.
        if (textHintDialog?.isShowing == true) return

        // With no context, such as a detached fragment, the field becomes null and the show call
        // below does nothing.
        textHintDialog = hostFragment.context?.let {
            CustomTextHintDialog(it).setTitleText("确认提交举报吗")
                .setOnClickListener(object : CustomTextHintDialog.ClickListener {
                    override fun onPositiveClick(dialog: CustomTextHintDialog) {
                        moreToolsViewModel.reportFile(path)
                    }

                    override fun onNegativeClick(dialog: CustomTextHintDialog) {
                    }
                })
        }
        textHintDialog?.show()
    }

    private fun setRecordCallback() {
        screenRecorder.captureScreenShot { file, isCancel, errorMsg ->
            handleRecordResult(file, isCancel, errorMsg)
        }
    }

    /**
     * Three outcomes: not cancelled with a file opens the dialog; not cancelled with a null file
     * shows errorMsg; cancelled shows errorMsg whatever the file is.
     */
    private fun handleRecordResult(file: File?, isCancel: Boolean, errorMsg: String) {
        if (!isCancel) {
            file?.apply {
                showConfirmDialog(absolutePath)
            } ?: ToastUtil.show(errorMsg)
        } else {
            ToastUtil.show(errorMsg)
        }
    }

    data class UiState(
        val visible: Boolean = true
    )
}
