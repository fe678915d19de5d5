/*
 * Receives one-off UI events from the love-video view model and dispatches each one to the
 * matching fragment action, toast, API-result helper or dialog. emit casts every element to
 * MelveRenEvent, and handleEffect logs it under the fragment's tag before choosing a branch. Most
 * branches read fragment state such as videoRoom and currentMember when they run, not from the
 * event. The countdown dialog is stored on the fragment, so it is kept and reused across events.
 */
package com.daltavia.ui.live.love_video

import zj.SensorsTracker
import app.api.ApiResultHandler
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.ui.live.call.view.VideoCallCountDownDialog
import com.daltavia.ui.live.love_video.view.dialog.MelveRenCloseRulesDialog
import kotlinx.coroutines.flow.FlowCollector
import live.gift.scene.LoggerProvider
import melveren.viewmodel.MelveRenEvent
import melveren.MelveRenRoomUtils
import roomext.MelveRenRoomExt

class EffectCollector<T>(private val fragment: BaseMelveRenFragment) : FlowCollector<T> {

    override suspend fun emit(event: T) {
        handleEffect(event as MelveRenEvent)
    }

    private suspend fun handleEffect(effect: MelveRenEvent) {
        // The log call runs before dispatch, so events that no branch handles still appear in the
        // log.
        LoggerProvider.get().d(fragment.TAG + "mvi", "ui collect effect: $effect")
        when (effect) {
            is MelveRenEvent.ShowErrorMsg -> {
                fragment.showTopErrorMsg(effect.topFloatErrorState.toTopFloatErrorState())
            }
            is MelveRenEvent.ShowToast -> ToastUtil.show(effect.message)
            is MelveRenEvent.ShowGiftEffect -> fragment.showGiftEffect(effect.customMsg, effect.bool)
            is MelveRenEvent.ShowTopErrorMsg -> fragment.showTopErrorMsg(effect.topFloatErrorState?.toTopFloatErrorState())
            is MelveRenEvent.ShowNoBodyTipDialog -> fragment.showNoBodyTipDialog(effect.title, effect.content)
            is MelveRenEvent.ShowSpeakerEffect -> fragment.showSpeakerEffect(effect.account)
            is MelveRenEvent.MakeExceptionText -> ApiResultHandler.showExceptionToast(fragment.context, effect.title, effect.t)
            is MelveRenEvent.MakeErrorText -> ApiResultHandler.requestWithoutRoom(fragment.context, effect.response, "", emptyMap<String, Any?>())
            is MelveRenEvent.MakeText -> {
                ApiResultHandler.handleApiResult(
                    fragment.context, effect.actionFrom, effect.toastText, null, effect.result,
                    extraText = "", extraParams = emptyMap<String, Any?>()
                )
            }
            is MelveRenEvent.TextLoadingVisibility -> {
                fragment.setTextLoadingVisibility(effect.videoRoom, effect.id, effect.gone)
            }
            is MelveRenEvent.GetGiftRepeatData -> {
                // The repeat-gift task toward the call partner is fetched again.
                fragment.getGiftRepeatData(fragment.videoRoom?.let { MelveRenRoomExt.getOtherMember(it, fragment.currentMember?.id) }?.id)
            }
            is MelveRenEvent.ShowVideoRewardTask -> {
                fragment.apply {
                    setVideoRewardTask(effect.videoRewardBean)
                }
            }
            is MelveRenEvent.TargetRoseNotEnoughDialog -> {
                fragment.showRoseNotEnoughDialog(effect.content)
            }
            // Hide is an object, so it is matched by equality rather than by an is-check.
            MelveRenEvent.Hide -> fragment.showExitDialog()
            is MelveRenEvent.NotifyApplyMicCount -> fragment.notifyApplyMicCount(effect.count, effect.bool)
            is MelveRenEvent.ShowCloseRulesDialog -> {
                // With no attached context, the rules dialog is skipped without any message.
                fragment.context?.let {
                    MelveRenCloseRulesDialog(it, effect.mHandUpDelayLong).show()
                }
            }
            is MelveRenEvent.ResetStageItem -> fragment.resetStageItem(effect.memberId)
            is MelveRenEvent.Clear -> fragment.stopLiveAndResetView()
            is MelveRenEvent.InviteToVideo -> fragment.inviteToVideo(effect.liveId, effect.content)
            // Does nothing if the fragment has no two-seat view.
            MelveRenEvent.Close -> fragment.getTwoSeatView()?.setTextLoadingView(android.view.View.GONE)
            is MelveRenEvent.VideoCallCountDownDialog -> {
                // A dialog already on screen ends the handling here, so repeated events neither
                // show it again nor track another exposure.
                if (fragment.videoCallCountDownDialog != null && fragment.videoCallCountDownDialog?.isShowing == true) {
                    return
                }
                val pageFrom = effect.pageFrom

                // The dialog is built only once per fragment and later events reuse it, so their
                // pageFrom and subTitle are ignored.
                if (fragment.videoCallCountDownDialog == null) {
                    fragment.videoCallCountDownDialog = VideoCallCountDownDialog(
                        fragment.context,
                        pageFrom,
                        fragment.videoRoom?.let { MelveRenRoomUtils.findMember(it, fragment.currentMember?.id)?.id },
                        fragment.videoRoom?.live_id,
                        effect.subTitle
                    )
                }
                fragment.videoCallCountDownDialog?.show()
                fragment.videoCallCountDownDialog?.refreshContent("50")
                // The click callback passes a boolean, and trackRoseRechargeClick turns it into
                // one of two button labels.
                fragment.videoCallCountDownDialog?.setListener {
                    trackRoseRechargeClick(it)
                }
                // Exposure is tracked each time the dialog is actually shown.
                SensorsTracker.trackPopupExpose("连麦玫瑰不足充值弹窗", "center")
            }
            else -> {}
        }
    }

    companion object {

        /**
         * True records the first label and false records the second, under the same popup name and
         * position as the exposure.
         */
        fun trackRoseRechargeClick(notUseRechargeCard: Boolean) {
            SensorsTracker.trackPopupClick(
                "连麦玫瑰不足充值弹窗",
                "center",
                if (notUseRechargeCard) "充值" else "取消"
            )
        }
    }
}
