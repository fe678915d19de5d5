/*
 * Runs the flow-card entry button in the live room's presenter tool panel. It builds one of two
 * entrance views, draws a UiState into it, and keeps that state fed from view-model flows. onInit
 * resolves a FlowCardViewModel bound to a scope found by walking up the parent fragments, then
 * starts collectors on the tool's coroutine scope. Each collector copies the current state, or a
 * fresh hidden one, and changes only its own fields. Two FlowCountdown timers drive the display:
 * effectTimer swaps the title for a remaining-time text, and countdownTimer fills a progress bar.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.daltavia.ui.live.business.flowcard

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.obrovan.core.liveroom.config.LiveConfigManager
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.PresenterScene
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import countdown.CountdownStatus
import countdown.FlowCountdown
import density.DensityUtils
import event.FlowCardEffectEndEvent
import com.daltavia.event.EventBusManager
import flowcard.FlowCardPopup
import flowcard.FlowCardViewModel
import flowcard.TimeFormatter
import kotlinx.coroutines.launch
import me.daltavia.R
import me.daltavia.databinding.LiveRoomFlowCardEntranceViewDialogBinding
import me.daltavia.databinding.LiveRoomFlowCardEntranceViewNewBinding
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.logger.Level
import org.koin.core.scope.Scope
import queue.runOnMainThread
import scopedebug.ScopeDebugSwitch
import scopelog.ScopeLogTag
import webview2.H5Urls
import java.util.concurrent.TimeUnit

class FlowCardTool : BasePresenterTool<FlowCardTool.UiState>() {

    /**
     * Length in seconds last passed to countdownTimer.start, used as the progress denominator. It
     * stays 0 until the first countdown arrives, and while it is 0 progress is forced to 0.
     */
    private var countdownTotal = 0L
    /**
     * Set to true only after effectTimer actually starts. It is cleared on FINISHED or on the stop
     * flow, so a second source cannot restart a running effect timer.
     */
    private var effectRunning = false

    /**
     * Set in the onCreate*View methods and cleared in onDestroy. While a binding is null,
     * updateView and showBubbleTip return early for it.
     */
    private var newBinding: LiveRoomFlowCardEntranceViewNewBinding? = null
    private var dialogBinding: LiveRoomFlowCardEntranceViewDialogBinding? = null

    override val toolType: PresenterToolType = PresenterToolType.FLOW_CARD
    override fun getLayoutType(): Int = 2

    /**
     * Counts down the remaining effect time in seconds; its ticks set or clear countdownText.
     */
    private val effectTimer = FlowCountdown()
    /**
     * Counts down the card-get period; its ticks set getProgress and getProgressVisible.
     */
    private val countdownTimer = FlowCountdown()

    /**
     * Title shown whenever countdownText is null.
     */
    private var defaultTitle = "人气卡"

    /**
     * Stops both timers before releasing the bindings and running the base cleanup. After this,
     * updateView and showBubbleTip do nothing.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        effectTimer.cancel()
        countdownTimer.cancel()
        newBinding = null
        dialogBinding = null
        super.onDestroy(owner)
    }

    override fun onInit() {
        // The fragment is captured once, and the producer lambda just returns it; both feed the
        // view-model lookup below.
        val ownerFragment = fragment
        val ownerProducer = { ownerFragment }
        // Every debug log in this method is built only when ScopeDebug logging is enabled and the
        // logger accepts the level.
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = ownerFragment.getKoin().logger
            val message = ScopeLogTag.prefix() + ", getScopeViewModel:: ownerProducer:" + ownerProducer +
                    ",extrasProducer:" + null + ",parameters:" + null
            val level = Level.DEBUG
            if (logger.isAt(level)) {
                logger.display(level, message)
            }
        }
        // Store and creation extras come from the owning fragment and are passed to resolveViewModel
        // further down.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = ownerFragment.defaultViewModelCreationExtras
        val linkLogger = ownerFragment.getKoin().logger
        val linkMessage = ScopeLogTag.prefix() + ", getScopeLinkParent::"
        val linkLevel = Level.DEBUG
        if (linkLogger.isAt(linkLevel)) {
            linkLogger.display(linkLevel, linkMessage)
        }
        // Link the fragment scope to the scopes of its parent fragments
        var currentScope: Scope = ownerFragment.getKoinScope()
        // Walks every ancestor fragment. Example: the own scope is root, parent scope a and
        // grandparent scope b are not. currentScope then becomes a, and b is later linked
        // onto a through linkTo.
        var parentFragment = ownerFragment.parentFragment
        while (parentFragment != null) {
            val scope = when (parentFragment) {
                is AndroidScopeComponent -> parentFragment.scope
                is KoinScopeComponent -> parentFragment.scope
                else -> null
            }
            // Ancestors that are neither AndroidScopeComponent nor KoinScopeComponent, or whose scope is root, are
            // skipped, but the walk still goes on to their parents.
            if (scope != null && !scope.isRoot) {
                if (currentScope.isRoot) {
                    if (ScopeDebugSwitch.instance.isEnabled()) {
                        val logger = ownerFragment.getKoin().logger
                        val message = ScopeLogTag.prefix() +
                                ", getScopeLinkParent:: findPrentScope currentScope is root ,set current lastScope ,currentScope=" +
                                scope
                        val level = Level.DEBUG
                        if (logger.isAt(level)) {
                            logger.display(level, message)
                        }
                    }
                    currentScope = scope
                } else {
                    // Checks whether the scope is already linked before calling linkTo, so a scope is
                    // not linked twice.
                    val isContains = try {
                        // The already linked scopes are only reachable through reflection
                        val declaredField = Scope::class.java.getDeclaredField("linkedScopes")
                        declaredField.isAccessible = true
                        val linkedScopes = declaredField.get(currentScope) as ArrayList<*>
                        val contains = linkedScopes.contains(scope)
                        if (ScopeDebugSwitch.instance.isEnabled()) {
                            val logger = currentScope.logger
                            val message = ScopeLogTag.prefix() + ", containsScope :: currentScope:" + currentScope +
                                    ",linkScope:" + scope + ", isContains=" + contains
                            val level = Level.DEBUG
                            if (logger.isAt(level)) {
                                logger.display(level, message)
                            }
                        }
                        contains
                    } catch (e: Exception) {
                        val logger = currentScope.logger
                        val message = ScopeLogTag.prefix() + ", containsScope :: error, e=" + e
                        val level = Level.ERROR
                        if (logger.isAt(level)) {
                            logger.display(level, message)
                        }
                        false
                    }
                    if (!isContains) {
                        currentScope.linkTo(scope)
                        if (ScopeDebugSwitch.instance.isEnabled()) {
                            val logger = ownerFragment.getKoin().logger
                            val message = ScopeLogTag.prefix() +
                                    ", getScopeLinkParent:: findPrentScope link lastScope ,currentScope=" + currentScope +
                                    ", lastScope=" + scope
                            val level = Level.DEBUG
                            if (logger.isAt(level)) {
                                logger.display(level, message)
                            }
                        }
                    }
                }
            }
            parentFragment = parentFragment.parentFragment
        }
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = ownerFragment.getKoin().logger
            val message = ScopeLogTag.prefix() + ", getScopeLinkParent:: currentFragment=" + ownerFragment +
                    ",scope=" + currentScope
            val level = Level.DEBUG
            if (logger.isAt(level)) {
                logger.display(level, message)
            }
        }
        // currentScope, as replaced or extended by the loop above, is passed with the fragment's
        // store and extras. The result is cast to FlowCardViewModel.
        val viewModel = resolveViewModel(
            FlowCardViewModel::class, viewModelStore, extras = extras,
            qualifier = null, scope = currentScope, parameters = null
        )

        // Configuration is read once here. A null config, or prop_setting.on other than 1, stops
        // every timer start below, and later config changes are not seen by these collectors.
        val cfg = LiveConfigManager.getConfiguration()

        // The tool's visibility follows the permission flag. Until the first emission the state
        // stays absent or hidden.
        getCoroutineScope().launch {
            getLiveRoomViewModel().permissionControlFlow.collect { state ->
                updateState((getState() ?: UiState(false)).copy(visible = state.flowCardEntrance))
            }
        }
        getCoroutineScope().launch {
            viewModel.flowCardEffectFlow.collect { effect ->
                val expireTime = effect.expire_time
                // expire_time is in seconds and converted to milliseconds; null becomes 0, which
                // never passes the clock check. Example: an expiry 90_500 ms ahead gives
                // toSeconds(90_500) = 90, since the conversion truncates.
                val expireMillis = if (expireTime != null) expireTime * 1000 else 0L
                if (expireMillis > System.currentTimeMillis()) {
                    val remaining = expireMillis - System.currentTimeMillis()
                    // While the effect timer runs, further expiries are dropped rather than
                    // extending it.
                    if (remaining > 0L && !effectRunning) {
                        if (cfg?.prop_setting?.on == 1) {
                            effectTimer.start(TimeUnit.MILLISECONDS.toSeconds(remaining))
                            effectRunning = true
                        }
                    }
                }
            }
        }
        getCoroutineScope().launch {
            // Ends the effect early: stops the timer, clears the running flag, posts the same end
            // event as a natural finish, and restores the default title.
            viewModel.flowCardStopFlow.collect {
                getFlowCardPopup()
                effectRunning = false
                effectTimer.cancel()
                EventBusManager.post(FlowCardEffectEndEvent())
                updateState((getState() ?: UiState(false)).copy(countdownText = null))
            }
        }
        getCoroutineScope().launch {
            viewModel.flowCardFlow.collect { card ->
                val context = fragment.context
                if (context != null) {
                    // The dialog is shown only while the fragment has a context. The badge is
                    // updated whether or not the dialog shows, and a count of 0 or less leaves the
                    // previous badge as it was.
                    GetThreeRoomTrafficCardDialog(context, true, card.flow_card_desc, card.flow_card_title).show()
                }
                if (card.flow_card_num > 0) {
                    updateState(
                        (getState() ?: UiState(false)).copy(cardNumVisible = true, cardNum = card.flow_card_num)
                    )
                }
            }
        }
        getCoroutineScope().launch {
            // Here expire_time is used as the countdown length itself, without comparing it to the
            // clock. It is also stored as countdownTotal so progress can be scaled.
            viewModel.flowCardCountdownFlow.collect { countdown ->
                val expireTime = countdown.expire_time ?: 0L
                if (expireTime > 0L) {
                    if (cfg?.prop_setting?.on == 1) {
                        countdownTotal = expireTime
                        countdownTimer.start(expireTime)
                    }
                }
            }
        }
        getCoroutineScope().launch {
            viewModel.baseFlowCardFlow.collect { card ->
                val context = fragment.context
                if (context != null) {
                    // A null expire_time is passed to the dialog as 0.
                    GetBaseTrafficCardDialog(
                        context,
                        Triple(card.flow_card_desc, card.flow_card_title, card.expire_time ?: 0L)
                    ).show()
                }
            }
        }
        getCoroutineScope().launch {
            // Same expiry handling as the effect flow but using flow_expire. Whichever source
            // arrives first starts effectTimer, and the other is then ignored while effectRunning
            // is true.
            getLiveRoomViewModel().roomExtendFlow.collect { bean ->
                val flowExpire = bean.flow_expire
                val expireMillis = if (flowExpire != null) flowExpire * 1000 else 0L
                if (expireMillis > System.currentTimeMillis()) {
                    val remaining = expireMillis - System.currentTimeMillis()
                    if (remaining > 0L && !effectRunning) {
                        if (cfg?.prop_setting?.on == 1) {
                            effectTimer.start(TimeUnit.MILLISECONDS.toSeconds(remaining))
                            effectRunning = true
                        }
                    }
                }
            }
        }
        getCoroutineScope().launch {
            // A host change carrying a non-null second value hides the progress bar and cancels
            // the get countdown; countdownTotal keeps its old value.
            getLiveRoomViewModel().hostChangeFlow.collect { change ->
                if (change.second != null) {
                    updateState((getState() ?: UiState(false)).copy(getProgressVisible = false))
                    countdownTimer.cancel()
                }
            }
        }
        getCoroutineScope().launch {
            // Member changes are treated the same way as host changes.
            getLiveRoomViewModel().memberChangeFlow.collect { change ->
                if (change.second != null) {
                    updateState((getState() ?: UiState(false)).copy(getProgressVisible = false))
                    countdownTimer.cancel()
                }
            }
        }
        getCoroutineScope().launch {
            // ACTIVE ticks show the formatted remaining time, FINISHED restores the title and
            // posts the end event, and other statuses are ignored.
            effectTimer.tickFlow.collect { tick ->
                when (tick.status) {
                    CountdownStatus.ACTIVE -> {
                        updateState(
                            (getState() ?: UiState(false)).copy(
                                countdownText = TimeFormatter.formatCountdown(tick.remaining)
                            )
                        )
                    }
                    CountdownStatus.FINISHED -> {
                        effectRunning = false
                        EventBusManager.post(FlowCardEffectEndEvent())
                        updateState((getState() ?: UiState(false)).copy(countdownText = null))
                    }
                    else -> {}
                }
            }
        }
        getCoroutineScope().launch {
            countdownTimer.tickFlow.collect { tick ->
                when (tick.status) {
                    CountdownStatus.ACTIVE -> {
                        // Percentage of time still left, truncated. Example: remaining 45 of total
                        // 60 gives 45 / 60 × 100 = 75, so the bar shrinks as time passes.
                        val progress = if (countdownTotal > 0L) {
                            (tick.remaining * 1.0f / countdownTotal * 100).toInt()
                        } else {
                            0
                        }
                        updateState(
                            (getState() ?: UiState(false)).copy(getProgressVisible = true, getProgress = progress)
                        )
                    }
                    CountdownStatus.FINISHED -> {
                        // On finish only the bar is hidden; getProgress keeps its last value.
                        updateState((getState() ?: UiState(false)).copy(getProgressVisible = false))
                    }
                    else -> {}
                }
            }
        }
        getCoroutineScope().launch {
            // A bubble appears only when is_show_bubble is set and the text is non-empty.
            getLiveRoomViewModel().flowCardCountdownFlow.collect { countdown ->
                if (countdown.is_show_bubble) {
                    val bubbleDesc: CharSequence? = countdown.bubble_desc
                    if (!bubbleDesc.isNullOrEmpty()) {
                        showBubbleTip(countdown.bubble_desc)
                    }
                }
            }
        }
        getCoroutineScope().launch {
            // Invalid-matching notices show their bubble text whenever it is non-empty, with no
            // extra flag.
            getLiveRoomViewModel().invalidFlowCardMatchingFlow.collect { matching ->
                val bubbleDesc: CharSequence? = matching.bubble_desc
                if (!bubbleDesc.isNullOrEmpty()) {
                    showBubbleTip(matching.bubble_desc)
                }
            }
        }
    }

    /**
     * The base tool uses this to decide whether the entry is shown at all.
     */
    override fun isStateVisible(state: UiState): Boolean = state.visible

    /**
     * Both scenes apply the same fields to their own binding. The root's visibility is set before
     * the binding check, so it changes even when the binding is null. Progress and count are
     * written only while shown, so hidden widgets keep stale values.
     */
    override fun View.updateView(state: UiState, scene: PresenterScene) {
        val title = state.countdownText ?: defaultTitle
        if (scene == PresenterScene.DIALOG) {
            this.visibility = if (state.visible) View.VISIBLE else View.GONE
            val binding = dialogBinding ?: return
            binding.tvThreeCardName.text = title
            binding.pbGetTrafficCard.visibility =
                if (state.getProgressVisible) View.VISIBLE else View.GONE
            if (state.getProgressVisible) {
                binding.pbGetTrafficCard.progress = state.getProgress
            }
            binding.tvCardNum.visibility = if (state.cardNumVisible) View.VISIBLE else View.GONE
            if (state.cardNumVisible) {
                binding.tvCardNum.text = state.cardNum.toString()
            }
        }else{
            this.visibility = if (state.visible) View.VISIBLE else View.GONE
            val binding = newBinding ?: return
            binding.tvThreeCardName.text = title
            binding.pbGetTrafficCard.visibility =
                if (state.getProgressVisible) View.VISIBLE else View.GONE
            if (state.getProgressVisible) {
                binding.pbGetTrafficCard.progress = state.getProgress
            }
            binding.tvCardNum.visibility = if (state.cardNumVisible) View.VISIBLE else View.GONE
            if (state.cardNumVisible) {
                binding.tvCardNum.text = state.cardNum.toString()
            }
        }
    }

    fun getFlowCardPopup(): FlowCardPopup? = null

    /**
     * Hides the count badge before opening the flow-card web page; if there is no state yet, a
     * hidden one is created.
     */
    fun showTrafficCardDialog(context: Context) {
        val current = getState()
        updateState((current ?: UiState(false)).copy(cardNumVisible = false))
        TransparentWebViewActivity.start(context, H5Urls.getFlowCardUrl())
    }

    /**
     * Anchored only to the new-scene view, so in the dialog scene, or once newBinding is cleared,
     * no bubble appears.
     */
    private fun showBubbleTip(content: String?) {
        val binding = newBinding?: return
        val targetView = binding.root ?: return
        val context = fragment.context ?: return
        val location = IntArray(2)
        // The popup's top edge is placed 40 dp above the anchor's on-screen top.
        targetView.getLocationOnScreen(location)
        val popupWindow = LayoutInflater.from(context).inflate(R.layout.srp, null);
        //设置文案
        popupWindow.findViewById<TextView>(R.id.NW)?.text = content
        //设置适配view到PopupWindow
        val popup = PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //设置背景
        popup.setBackgroundDrawable(ColorDrawable(0))
        // Not focusable so it does not take input from the room; outside touches are allowed.
        popup.setOutsideTouchable(true)
        popup.setFocusable(false)
        popup.showAtLocation(targetView, Gravity.NO_GRAVITY, location[0], location[1] - DensityUtils.dp2px(40))
        // Closes the bubble after 5000 ms. dismissPopupWindow skips it if it has already closed.
        runOnMainThread(5000L){
            dismissPopupWindow(popup)
        }
    }

    /**
     * Reaching a ready context has the same effect as a click: the badge is cleared and the web
     * page opens.
     */
    override fun onContextReady(context: Context) = showTrafficCardDialog(context)


    override fun onCreateDialogView(context: Context): View {
        val binding = LiveRoomFlowCardEntranceViewDialogBinding.inflate(LayoutInflater.from(context), null, false)
        dialogBinding = binding
        // Fixed 40×36 dp size for the dialog-scene entry.
        binding.root.layoutParams = ViewGroup.LayoutParams(DensityUtils.dp2px(40), DensityUtils.dp2px(36))
        binding.clayoutTrafficCard.setOnClickListener {
            onTrafficCardClick(context, it)
        }
        return binding.root
    }

    override fun onCreateNewView(context: Context): View {
        val binding = LiveRoomFlowCardEntranceViewNewBinding.inflate(LayoutInflater.from(context), null, false)
        newBinding = binding
        // The new-scene entry has the same size plus a 1 dp margin on every side.
        binding.root.layoutParams = ViewGroup.MarginLayoutParams(DensityUtils.dp2px(40), DensityUtils.dp2px(36)).apply {
            setMargins(DensityUtils.dp2px(1), DensityUtils.dp2px(1), DensityUtils.dp2px(1), DensityUtils.dp2px(1))
        }
        binding.clayoutTrafficCard.setOnClickListener {
            onTrafficCardClickNew(context, it)
        }
        return binding.root
    }

    /**
     * Both click handlers do the same thing. The annotation and trackViewOnClick report the click
     * to Sensors analytics after the page is opened.
     */
    @SensorsDataInstrumented
    fun onTrafficCardClick(context: Context, view: View) {
        showTrafficCardDialog(context)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onTrafficCardClickNew(context: Context, view: View) {
        showTrafficCardDialog(context)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Guarding on isShowing makes a late timed dismiss harmless if the popup is already gone.
     */
    fun dismissPopupWindow(popupWindow: PopupWindow){
        if(popupWindow.isShowing)popupWindow.dismiss()
    }

    /**
     * Snapshot drawn by updateView. Only visible has no default, so every collector falls back to
     * UiState(false), which is hidden with default title and no bar or badge.
     */
    data class UiState(
        val visible: Boolean,
        val countdownText: String? = null,
        val getProgressVisible: Boolean = false,
        val getProgress: Int = 0,
        val cardNumVisible: Boolean = false,
        val cardNum: Int = 0
    )

}
