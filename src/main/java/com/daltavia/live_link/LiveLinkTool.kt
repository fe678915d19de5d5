/*
 * Drives the live-room link entrance: a small presenter-tool view that shows the link state, a
 * matching countdown with rotating recommended avatars, and an overlay for cancelling a match.
 * onInit subscribes to the room and link view models, and each event either updates linkState
 * through updateLinkState or opens a toast, dialog or popup. linkState is the shared state that
 * decides what a click does and whether countdown values are emitted. Every visual change goes
 * through applyUiState with a copied UiState, and applyScene renders it into whichever of the two
 * bindings exists. onInit must run before any click or event handler, because those use the
 * lateinit liveLinkViewModel.
 */
package com.daltavia.live_link

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.conflate
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolScene
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.uikit.component.UiKitTextHintDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.live_link.bean.CloseWebViewBean
import com.daltavia.live_link.bean.LiveLinkHintBean
import com.daltavia.live_link.bean.LiveLinkInviteBean
import com.daltavia.live_link.databinding.LiveLinkEntranceLayoutBinding
import com.daltavia.live_link.databinding.LiveLinkEntranceLayoutDialogBinding
import com.daltavia.live_link.dialog.LiveRoomLinkEndDialog
import com.daltavia.live_link.dialog.LiveRoomLinkHintDialog
import com.daltavia.live_link.dialog.LiveRoomLinkInviteDialog
import com.daltavia.event.EventBusManager
import image.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import linkstate.LiveLinkState
import linkstate.LiveLinkUrls
import livelink.LiveLinkViewModel
import livelink.R
import roomext.RoomTrackUtils
import router.Router
import router.withParam
import thread.MainHandler
import track.LiveLinkTracker
import density.DensityUtils
import util.FragmentUtils

/**
 * 直播间连屏入口：展示连屏状态与匹配倒计时，处理连屏相关事件与弹窗
 */
class LiveLinkTool : BasePresenterTool<LiveLinkTool.UiState>() {

    /**
     * Snapshot rendered by bindState into either layout; every update copies the current snapshot,
     * or UiState(visible = false) when none exists yet, so unrelated fields survive. A null
     * randomAvatarUrl hides the avatar, and a null countdownText leaves the previous text in
     * place.
     */
    data class UiState(
        val visible: Boolean,
        val stateDes: String = LiveLinkState.Idle.getDescription(),
        val countdownVisible: Boolean = false,
        val countdownText: String? = null,
        val overlayVisible: Boolean = false,
        val randomAvatarUrl: String? = null,
    )

    private val presenterType = PresenterToolType.LIVE_LINK

    private val layoutId = 8

    override fun getPresenterType(): PresenterToolType {
        return presenterType
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isVisible(state: UiState): Boolean {
        return state.visible
    }

    /**
     * Sets the root visibility before the binding check, so the root is shown or hidden even when
     * the binding for that scene has not been inflated yet. The DIALOG scene renders into
     * dialogBinding and every other scene renders into entranceBinding.
     */
    override fun View.applyScene(state: UiState, scene: PresenterToolScene) {
        val isDialog = scene == PresenterToolScene.DIALOG
        visibility = if (state.visible) View.VISIBLE else View.GONE
        if (isDialog) {
            val binding = dialogBinding ?: return
            bindState(binding.tvLiveLinkState, binding.tvCountdown, binding.ivOverlay, binding.ivRandomAvatar, state)
        } else {
            val binding = entranceBinding ?: return
            bindState(binding.tvLiveLinkState, binding.tvCountdown, binding.ivOverlay, binding.ivRandomAvatar, state)
        }
    }

    /**
     * Cancels the countdown and dismisses any popup while the fragment may still be available,
     * then drops both bindings so applyScene and showMatchingPopup stop at their null checks.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        countdownJob?.cancel()
        popupWindow?.let {
            dismissPopup(it)
        }
        entranceBinding = null
        dialogBinding = null
        super.onDestroy(owner)
    }

    private var dialogBinding: LiveLinkEntranceLayoutDialogBinding? = null

    private var entranceBinding: LiveLinkEntranceLayoutBinding? = null


    /**
     * Assigned at the start of onInit; the click handlers and the cancel dialog read it.
     */
    private lateinit var liveLinkViewModel: LiveLinkViewModel

    /**
     * Idle is the start state; Matching is set only by the launch flow, and every other transition
     * goes through updateLinkState.
     */
    private var linkState: LiveLinkState = LiveLinkState.Idle

    /**
     * The single running countdown; updateLinkState, a match cancel and onDestroy cancel it.
     */
    private var countdownJob: Job? = null

    /**
     * Last popup shown by showMatchingPopup; each call replaces it.
     */
    private var popupWindow: PopupWindow? = null

    override fun onInit() {
        liveLinkViewModel = getScopeViewModel<LiveLinkViewModel>()

        getCoroutineScope()
            .launch {
                // Visibility follows the permission flag livelink only, and the other fields are
                // kept from the current snapshot.
                getRoomViewModel().getPermissionControlFlow().collect { state ->
                    val currentState = getUiState()
                    applyUiState(
                        (currentState ?: UiState(visible = false)).copy(visible = state.livelink)
                    )
                }
            }
        getCoroutineScope()
            .launch {
                // Only a true value moves to Linking; false values are ignored here, and the end,
                // refuse or fail flows return to Idle.
                getRoomViewModel().getLiveLinkingFlow().collect { linking ->
                    if (linking) {
                        updateLinkState(LiveLinkState.Linking)
                    }
                }
            }

        getCoroutineScope()
            .launch {
                liveLinkViewModel.getLinkHintFlow().collect {
                    // The hint dialog is offered only while not matching or linked and while the
                    // fragment is attached, so hints arriving mid-link are dropped. The room type
                    // falls back to an empty string when no room is loaded.
                    if (linkState == LiveLinkState.Idle && getFragment().isAdded) {
                        showLinkHintDialog(
                            LiveLinkHintBean(
                                getRoomViewModel().getSelfMember().getAvatarUrl(),
                                it.recommendAvatar,
                                getRoomViewModel().getLiveRoom()?.let { room -> RoomTrackUtils.getRoomType(room) } ?: ""
                            )
                        )
                    }
                }
            }
        getCoroutineScope()
            .launch {
                liveLinkViewModel.getLinkLaunchFlow().collect { linkLaunch ->
                    linkState = LiveLinkState.Matching
                    startCountdown(linkLaunch.countdown, linkLaunch.recommendAvatar, linkLaunch.isConnectCountdown)
                    if (getFragment().isAdded) {
                        getFragment().context?.let {
                            showMatchingPopup(it, linkLaunch.countdown * 1000L, "匹配中")
                        }
                    }
                }
            }

        getCoroutineScope()
            .launch {
                liveLinkViewModel.getMatchFailFlow().collect {
                    if (it.toastContent.isNotEmpty()) {
                        ToastUtil.showToast(it.toastContent, 1)
                    }
                    updateLinkState(LiveLinkState.Idle)
                }
            }
        getCoroutineScope()
            .launch {
                liveLinkViewModel.getLinkEndFlow().collect {
                    if (it.toastContent.isNotEmpty()) {
                        ToastUtil.showToast(it.toastContent, 1)
                    }
                    updateLinkState(LiveLinkState.Idle)
                }
            }
        getCoroutineScope()
            .launch {
                liveLinkViewModel.getLinkInviteFlow().collect {
                    // CloseWebViewBean is posted before the dialog opens, so any web page opened
                    // from the entrance is asked to close first.
                    EventBusManager.getDefault().post(CloseWebViewBean())
                    showLinkInviteDialog(it)
                }
            }
        getCoroutineScope()
            .launch {
                liveLinkViewModel.getLinkStartFlow().collect {
                    EventBusManager.getDefault().post(CloseWebViewBean())
                    // Presenters see the toast text unchanged. Other members see it prefixed with
                    // 月老 when the current member's sex is 0, and with 红娘 otherwise. No toast
                    // appears for empty text, but the state still becomes Linking.
                    if (getRoomViewModel().isPresenter() && it.toastContent.isNotEmpty()) {
                        ToastUtil.showToast(it.toastContent, 1)
                    } else if (it.toastContent.isNotEmpty()) {
                        ToastUtil.showToast(
                            (if (getRoomViewModel().getCurrentMember().sex == 0) "月老" else "红娘") + it.toastContent,
                            1
                        )
                    }
                    updateLinkState(LiveLinkState.Linking)
                }
            }
        getCoroutineScope()
            .launch {
                liveLinkViewModel.getLinkRefuseFlow().collect {
                    if (it.toastContent.isNotEmpty()) {
                        ToastUtil.showToast(it.toastContent, 1)
                    }
                    updateLinkState(LiveLinkState.Idle)
                }
            }
        getCoroutineScope()
            .launch {
                liveLinkViewModel.getMatchCancelFlow().collect { cancel ->
                    if (cancel && linkState == LiveLinkState.Matching) {
                        countdownJob?.cancel()
                        updateLinkState(LiveLinkState.Idle)
                    }
                }
            }
        getCoroutineScope()
            .launch {
                liveLinkViewModel.getSuccessDelayFlow().collect {
                    if (it.content.isNotEmpty()) {
                        ToastUtil.showCenterToast(it.content)
                    }
                    updateLinkState(LiveLinkState.Idle)
                }
            }
    }

    /**
     * Both layouts expose the same four views, so one routine fills them. The avatar is loaded as
     * a circle only when a URL is present.
     */
    private fun bindState(stateText: TextView, countdown: TextView, overlay: View, avatar: ImageView, state: UiState) {
        stateText.text = state.stateDes
        countdown.visibility = if (state.countdownVisible) View.VISIBLE else View.GONE
        state.countdownText?.let { countdown.text = it }
        overlay.visibility = if (state.overlayVisible) View.VISIBLE else View.GONE
        avatar.visibility = if (state.randomAvatarUrl == null) View.GONE else View.VISIBLE
        state.randomAvatarUrl?.let { ImageLoader.load(avatar, it, circle = true) }
    }

    /**
     * Attaching behaves like a click on the entrance, so what happens depends on linkState at that
     * moment.
     */
    override fun onAttach(context: Context) {
        onEntranceClick()
    }

    override fun createDialogView(context: Context): View {
        val binding = LiveLinkEntranceLayoutDialogBinding.inflate(LayoutInflater.from(context), null, false)
        dialogBinding = binding
        // Both roots use a fixed size of 40 × 36 dp; showMatchingPopup later sizes its popup from
        // this measured height.
        binding.root.layoutParams = ViewGroup.LayoutParams(DensityUtils.dp2px(40), DensityUtils.dp2px(36))
        binding.root.setOnClickListener { rootView ->
            onDialogRootClick(rootView)
        }
        // The overlay is visible only during a countdown, so tapping it during matching asks for
        // confirmation before cancelMatch is called.
        binding.ivOverlay.setOnClickListener { v ->
            showCancelMatchDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        return binding.root
    }

    override fun createEntranceView(context: Context): View {
        val binding = LiveLinkEntranceLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        entranceBinding = binding
        binding.root.layoutParams = ViewGroup.LayoutParams(DensityUtils.dp2px(40), DensityUtils.dp2px(36))
        binding.root.setOnClickListener { rootView ->
            onEntranceClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(rootView)
        }
        binding.ivOverlay.setOnClickListener { v ->
            showCancelMatchDialog()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        return binding.root
    }

    private fun onDialogRootClick(root: View) {
        onEntranceClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(root)
    }

    fun onEntranceClick() {
        // Idle opens the entrance URL page and records a click labelled with the Idle description.
        // Matching does nothing, because cancelling is reached through the overlay. Linking opens
        // the end dialog, and the room type for tracking is taken from the current live-room state
        // value.
        when (linkState) {
            LiveLinkState.Idle -> {
                Router.build("/feature/live_room_url")
                    .withParam("url", LiveLinkUrls.getEntranceUrl())
                    .navigate()
                LiveLinkTracker.trackClick(
                    "连屏_" + linkState.getDescription(),
                    getRoomViewModel().getLiveRoom()?.let { RoomTrackUtils.getRoomType(it) },
                    getRoomViewModel().getCurrentMember().id
                )
            }
            LiveLinkState.Matching -> {
            }
            LiveLinkState.Linking -> {
                showLinkEndDialog()
                LiveLinkTracker.trackClick(
                    "连屏_" + linkState.getDescription(),
                    getRoomViewModel().getLiveRoomState().value?.let { RoomTrackUtils.getRoomType(it) },
                    getRoomViewModel().getCurrentMember().id
                )
            }
        }
    }

    /**
     * Central reset for every non-matching transition. It clears the popup, the countdown and the
     * countdown visuals, then shows the new description. When called from the countdown's own
     * collector, it cancels that same job after the final value has been applied.
     */
    fun updateLinkState(newState: LiveLinkState) {
        linkState = newState
        popupWindow?.let { dismissPopup(it) }
        countdownJob?.cancel()
        val currentState = getUiState()
        applyUiState(
            (currentState ?: UiState(visible = false)).copy(
                stateDes = newState.getDescription(),
                countdownVisible = false,
                overlayVisible = false,
                randomAvatarUrl = null
            )
        )
    }

    /**
     * Anchored to the entrance view only, so nothing is shown when only the dialog scene exists.
     * The popup is 60 dp wide, as tall as the anchor, and dropped 3 dp below it. The delayed
     * dismiss and the click listener capture this popup instance, so an older timer never closes a
     * newer popup.
     */
    fun showMatchingPopup(context: Context, countdownTimeMills: Long, content: String) {
        val anchorView = entranceBinding?.root ?: return
        val contentBinding = View.inflate(context, R.layout.live_link_popup_layout, null)
        val popupWindow = PopupWindow(
            contentBinding,
            DensityUtils.dp2px(60),
            anchorView.measuredHeight
        )
        val contentText = contentBinding.findViewById<TextView>(R.id.tv_content)
        contentText?.text = content
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.showAsDropDown(anchorView, 0, DensityUtils.dp2px(3))
        this.popupWindow = popupWindow
        MainHandler.postDelayed(countdownTimeMills) { dismissPopup(popupWindow) }
        contentBinding.setOnClickListener { v ->
            dismissPopup(popupWindow)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun dismissPopup(popupWindow: PopupWindow) {
        // Does nothing when the fragment is unavailable or the popup is already gone, so the
        // timer, a click, updateLinkState and onDestroy can all call it in any order.
        if (FragmentUtils.isAvailable(getFragment()) && popupWindow.isShowing) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                if (popupWindow.contentView?.isAttachedToWindow == true) {
                    popupWindow.dismiss()
                    return
                }
            }
            popupWindow.dismiss()
        }
    }

    fun showCancelMatchDialog() {
        // Nothing is shown when the fragment has no context. Only the positive button triggers
        // cancelMatch, and the resulting cancel event then resets the state through the
        // match-cancel flow.
        getFragment().context?.let { context ->
            val dialog = UiKitTextHintDialog(context)
            dialog
                .setTitleText("确定取消连屏匹配？")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setOnClickListener(object : UiKitTextHintDialog.OnClickListener {
                    override fun onPositiveBtnClick(customTextHintDialog: UiKitTextHintDialog) {
                        liveLinkViewModel.cancelMatch()
                    }
                })
                .show()
        }
    }

    fun showLinkEndDialog() {
        if (!getFragment().isAdded) {
            return
        }
        // A missing room gives liveId and roomId of 0, and a missing link recommendation gives an
        // empty recomId. newInstance may return null, in which case nothing is shown.
        val room = getRoomViewModel().getLiveRoom()
        val liveId = room?.liveId ?: 0L
        val roomId = getRoomViewModel().getLiveRoom()?.roomId ?: 0L
        val recomId = getRoomViewModel().getLinkInfo()?.getRecommend()?.getRecomId() ?: ""
        val dialog = LiveRoomLinkEndDialog.newInstance(liveId, roomId, recomId)
        dialog?.show(getFragmentManager(), "liveRoomLinkHintDialog")
    }

    fun showLinkHintDialog(liveLinkHintBean: LiveLinkHintBean) {
        if (!getFragment().isAdded) {
            return
        }
        val dialog = LiveRoomLinkHintDialog.newInstance(liveLinkHintBean)
        dialog?.show(getFragmentManager(), "liveRoomLinkHintDialog")
    }

    fun showLinkInviteDialog(liveLinkInviteBean: LiveLinkInviteBean) {
        if (!getFragment().isAdded) {
            return
        }
        val dialog = LiveRoomLinkInviteDialog.newInstance(liveLinkInviteBean)
        dialog?.show(getFragmentManager(), "liveRoomLinkHintDialog")
    }

    /**
     * A countdown of 0 or less returns before any UI change, leaving linkState as Matching with no
     * timer running. Otherwise the UI switches to the matching look, and one value is emitted per
     * second while linkState stays Matching. If the state changes, the loop skips both emit and
     * delay, so the flow ends at once.
     */
    fun startCountdown(countdown: Int, recommendAvatar: List<String>, countdownReverse: Boolean) {
        if (countdown <= 0) {
            return
        }
        val currentState = getUiState()
        applyUiState(
            (currentState ?: UiState(visible = false)).copy(
                stateDes = "匹配中",
                countdownVisible = true,
                overlayVisible = true
            )
        )
        // With reverse counting and countdown 5, the values are 5, 4, 3, 2, 1, 0, which is six
        // emissions ending at lastValue 0. With forward counting and countdown 5, the values are 1
        // to 5, ending at 5.
        val timeRange = if (countdownReverse) countdown downTo 0 else 1..countdown
        // 倒序计时以 0 结束，正序计时以 countdown 结束
        val lastValue = if (countdownReverse) 0 else countdown
        val countdownFlow = flow {
            for (i in timeRange) {
                if (linkState == LiveLinkState.Matching) {
                    emit(i)
                    delay(1000)
                }
            }
        }.flowOn(Dispatchers.IO)
        countdownJob?.cancel()
        countdownJob = getCoroutineScope()
            .launch {
                countdownFlow.conflate().collect { value ->
                    val countdownText = (value % 60).toString().let {
                        if (it == "0") "60" else it
                    }
                    val avatarUrl = if (recommendAvatar.isNotEmpty()) {
                        // Avatars rotate by value modulo the list size. For example, with three
                        // URLs, value 5 picks index 2 and value 4 picks index 1. An empty list
                        // hides the avatar.
                        recommendAvatar[value % recommendAvatar.size]
                    } else {
                        null
                    }
                    val currentState = getUiState()
                    applyUiState(
                        (currentState ?: UiState(visible = false)).copy(
                            countdownText = countdownText,
                            randomAvatarUrl = avatarUrl
                        )
                    )
                    // The last value ends matching without a link and returns to Idle, which also
                    // hides the countdown and avatar.
                    if (value == lastValue) {
                        updateLinkState(LiveLinkState.Idle)
                    }
                }
            }
    }

}
