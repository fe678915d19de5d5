/*
 * Shows the beauty-settings entry in the PK live room toolbar only when three things hold: the
 * room's beauty switch is on, the current member is the room's own member, and the beauty
 * processor is a BeautyEffectProcessor. onInit watches the room and member flows together, passes
 * the switch value to the shared state holder and pushes a new UiState. bindView and isVisible
 * both read that state. Both button forms open BeautySettingFragment in the host fragment's child
 * fragment manager.
 */
package com.daltavia.ui.live.pk_live.tools.impl

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.obrovan.core.liveroom.ui.presentertools.AgreementHighlighter
import com.obrovan.core.liveroom.ui.presentertools.ComeFromUtil
import com.daltavia.core.rtc.RtcService
import com.daltavia.ui.live.love_video.BeautySettingFragment
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.pk_live.tools.BasePkPresenterTool
import viewmodel.PkLiveViewModel
import app.beauty.effect.BytedanceProcessor
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import me.daltavia.R
import beauty.BeautyManager

/**
 * 美颜入口
 */
class BeautyPkTool :

    BasePkPresenterTool<BeautyPkTool.UiState>() {

    data class UiState(

        val visible: Boolean

    )

    override fun getOrder(): Int {

        return 1

    }

    override fun getPkType(): AgreementHighlighter {

        return AgreementHighlighter.PK_BEAUTY

    }

    override fun onInit(viewModel: PkLiveViewModel) {

        presenterScope().launch {

            // combine emits only after both flows have produced a value, then again on every
            // change to either, so visibility is recomputed whenever the room or the member
            // changes.
            combine(viewModel.roomFlow(), viewModel.memberFlow()) { room, member ->

                room to member

            }.collect { pair ->

                val room = pair.first

                val member = pair.second

                val isMember = isRoomMember(room, member?.id)

                // A null room or a null beauty_switch counts as off.
                val beautySwitch = room?.beauty_switch == true

                // The switch is emitted before the visibility check, so the state holder gets it
                // even when the entry stays hidden.
                stateHolder().beautySwitchFlow().emit(beautySwitch)

                // Example: switch on and the user is the member, but the processor is another
                // type, so visible is false and the entry is GONE.
                val visible =

                    beautySwitch && isMember && BeautyManager.getProcessor() is BytedanceProcessor

                updateState(UiState(visible))

            }

        }

    }

    override fun View.bindView(state: UiState, scene: ComeFromUtil) {

        visibility = if (state.visible) View.VISIBLE else View.GONE

    }

    fun isRoomMember(videoRoom: PkLiveRoom?, memberId: String?): Boolean {

        // The emptiness check stops a null or empty room member id from matching a null or empty
        // memberId, which would otherwise compare equal and return true.
        return !TextUtils.isEmpty(videoRoom?.member?.id) && videoRoom?.member?.id == memberId

    }

    override fun isVisible(state: UiState): Boolean {

        return state.visible

    }

    override fun createButton(context: Context): View {

        return makeButton(context, R.drawable.smo, "美颜") {

            openHotPage(context)

        }.apply {

            id = R.id.seb

        }

    }

    override fun createIconButton(context: Context): View {

        return makeIconButton(context, R.drawable.sly) {

            openHotPage(context)

        }.apply {

            id = R.id.sea

        }

    }

    override fun openHotPage(context: Context) {

        val beautyProcessor = BeautyManager.getProcessor()

        // processorType is null when RtcService has no shared instance.
        BeautySettingFragment.showDialog(

            hostFragment().childFragmentManager,

            beautyProcessor,

            RtcService.getSharedInstance()?.processorType

        )

    }

}
