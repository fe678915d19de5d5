/*
 * A bottom control bar for the love video room that switches its buttons, camera toggles, notices
 * and call timer to match the room and the current member. It loads the member and configuration
 * once when built. `refreshView` must then run with a non-null room before the rest behaves fully:
 * it stores the room that the notice and recharge logic read later. `setPageScene` supplies the
 * scene that the recharge tag reads only when the button is clicked, so it can be set at any time
 * before then.
 */
package com.daltavia.ui.live.love_video.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.pay.bean.BuyRoseConfig
import com.daltavia.ui.pay.PayModule
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.ConfigHolder
import melveren.MelveRenRoomUtils
import app.room.RoomMode
import app.room.RoomMode.CameraControlState
import app.room.RoomMode.OtherCameraControlState
import java.util.Locale
import util.StringUtils
import zj.ActionLogger
import zj.EventTracker
import me.daltavia.R
import me.daltavia.databinding.ViewMelveRenBottomBinding

class MelveRenBottomView : FrameLayout {
    var binding: ViewMelveRenBottomBinding? = null
    private var videoRoom: MelveRenRoom? = null
    private var currentMember: CurrentMember? = null
    private var configuration: ConfigurationModel? = null
    private var v3Configuration: V3Configuration? = null
    private var mScene: String? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * Returns null outside the one-to-one scene; inside it, returns the video tag, the audio tag
     * or an empty string, depending on the stored room's mode.
     */
    private val buyRoseRecommendTag: String?
        private get() {
            var buyRoseRecommendTag: String? = null
            val isOneToOneRoom = "chat_one_to_one" == mScene
            if (isOneToOneRoom) {
                if (videoRoom?.mode == RoomMode.videoMode()) {
                    buyRoseRecommendTag = "video_1v1_manual"
                } else {
                    buyRoseRecommendTag = videoRoom?.mode
                    // Any mode other than video or audio, including a null room mode, ends as an
                    // empty string.
                    if (buyRoseRecommendTag == RoomMode.audioMode()) {
                        buyRoseRecommendTag = "audio_1v1_manual"
                    } else {
                        buyRoseRecommendTag = ""
                    }
                }
            }
            return buyRoseRecommendTag
        }

    private fun init(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_love_video_bottom,
            this,
            true
        )
        currentMember = ExtCurrentMember.mine(context)
        configuration = ConfigHolder.getConfiguration()
        v3Configuration = ConfigHolder.getConfig()
    }

    fun refreshView(videoRoom: MelveRenRoom?, isMePresenter: Boolean) {
        if (videoRoom == null) {
            return
        }
        this.videoRoom = videoRoom

        // The listener captures the `videoRoom` argument for the mode and room id. The tag is
        // computed on each click from the stored room and the current scene.
        binding?.layoutBuyNew?.setOnClickListener { v ->
            EventTracker.trackAppClick("充值")
            ActionLogger.log(ActionLogger.ActionType.RENEWAL.key())

            val buyRoseRecommendTag = buyRoseRecommendTag
            val m = mapOf("mode" to videoRoom.mode)
            // The tag suffix is appended only when the tag is non-empty. For example, the tag
            // "video_1v1_manual" and a found member id 42 give
            // "page_love_video%video_1v1_manual(42)". A null or empty tag leaves just
            // "page_love_video".
            PayModule.startBuyRose(
                context,
                BuyRoseConfig(
                    actionFrom = "page_love_video${if (!TextUtils.isEmpty(buyRoseRecommendTag)) "%$buyRoseRecommendTag(${MelveRenRoomUtils.findMember(videoRoom, currentMember?.id)?.id})" else ""}",
                    liveId = videoRoom.live_id,
                    extraParams = m + ("room_id" to videoRoom.room_id),
                    sceneId = "recharge_button_1v1"
                )
            )
        }

        binding?.bottomLayoutNew?.visibility = View.VISIBLE
        // A video room always hides beauty and both camera toggles here. A non-video room leaves
        // the camera layouts to the income check below.
        if (MelveRenRoomUtils.isVideoRoom(videoRoom)) {
            binding?.layoutToVideo?.visibility = View.VISIBLE
            binding?.layoutbeauty?.visibility = View.GONE
            binding?.layoutCameraControl?.visibility = View.GONE
            binding?.layoutOtherCameraControl?.visibility = View.GONE
        } else {
            binding?.layoutToVideo?.visibility = View.GONE
            binding?.layoutbeauty?.visibility = View.VISIBLE
        }
        //前置设备摄像头状态
        val meRoomMember: V2Member? = MelveRenRoomUtils.findRoomMember(videoRoom, currentMember?.id)
        // The icon shows the action to take. A camera that is on (`camera_on` of 1) gets the close
        // state; a missing member or any other value gets the open state.
        if (meRoomMember != null && meRoomMember.camera_on == 1) {
            binding?.ivCameraControl?.setImageResource(CameraControlState.CAMERA_CLOSE.iconRes())
            binding?.tvCameraControl?.text = CameraControlState.CAMERA_CLOSE.label()
        } else {
            binding?.ivCameraControl?.setImageResource(CameraControlState.CAMERA_OPEN.iconRes())
            binding?.tvCameraControl?.text = CameraControlState.CAMERA_OPEN.label()
        }
        //后置摄像头状态
        val roomMember: V2Member? = MelveRenRoomUtils.findMember(videoRoom, currentMember?.id)
        if (roomMember != null && roomMember.local_camera_on == 1) {
            binding?.ivOtherCameraControl?.setImageResource(OtherCameraControlState.OTHER_CAMERA_CLOSE.iconRes())
            binding?.tvOtherCameraControl?.text =
                OtherCameraControlState.OTHER_CAMERA_CLOSE.label()
        } else {
            binding?.ivOtherCameraControl?.setImageResource(OtherCameraControlState.OTHER_CAMERA_OPEN.iconRes())
            binding?.tvOtherCameraControl?.text = OtherCameraControlState.OTHER_CAMERA_OPEN.label()
        }

        //收益分成
        //-1不显示前置摄像头开闭
        //1不显示前置摄像头开闭
        //2显示前置摄像头开闭
        val incomePayment = meRoomMember?.income_payment
        // Outcomes in a non-video room: 0 or 1 shows only the other-camera toggle, and 2 shows
        // only the camera toggle. Null, -1 and every other value hide both. In a video room both
        // always stay hidden.
        if (incomePayment == null || incomePayment != -1) {
            if (incomePayment == 0 || incomePayment == 1) {
                binding?.layoutCameraControl?.visibility = View.GONE
                if (MelveRenRoomUtils.isVideoRoom(videoRoom)) {
                    binding?.layoutOtherCameraControl?.visibility = View.GONE
                } else {
                    binding?.layoutOtherCameraControl?.visibility = View.VISIBLE
                }
            } else if (incomePayment == 2) {
                if (MelveRenRoomUtils.isVideoRoom(videoRoom)) {
                    binding?.layoutCameraControl?.visibility = View.GONE
                } else {
                    binding?.layoutCameraControl?.visibility = View.VISIBLE
                }
                binding?.layoutOtherCameraControl?.visibility = View.GONE
            } else {
                binding?.layoutCameraControl?.visibility = View.GONE
                binding?.layoutOtherCameraControl?.visibility = View.GONE
            }
        } else {
            binding?.layoutCameraControl?.visibility = View.GONE
            binding?.layoutOtherCameraControl?.visibility = View.GONE
        }
        // The chat row is shown only for a private room whose relation-system switch is exactly 1.
        // A missing configuration hides it.
        binding?.liveLoveBottomChatLl?.setVisibility(if (videoRoom.is_private && v3Configuration?.triggle_relation_system?.open != null && v3Configuration?.triggle_relation_system?.open == 1) View.VISIBLE else View.GONE)
    }

    /**
     * 设置底部飘字内容
     */
    fun setBottomConsumeDesc(desc: String?) {
        LogUtils2.info(
            "MelveRenBottomView",
            "setBottomConsumeDesc :: desc = $desc  currentMember?.sex = ${currentMember?.sex}"
        )
        // `INVISIBLE` keeps the text's space in the layout. The new-frame check only hides the
        // text when a room has been stored and its flag is true, so before `refreshView` a
        // non-empty text is shown.
        if (StringUtils.isEmpty(desc) || videoRoom?.useNewFrameBool == true) {
            binding?.textNotice?.visibility = View.INVISIBLE
        } else {
            binding?.textNotice?.text = desc
            binding?.textNotice?.visibility = View.VISIBLE
        }
    }

    fun setPageScene(scene: String) {
        mScene = scene
    }

    /**
     * The notice becomes visible even when the text is null or empty.
     */
    fun setRoomNotice(text: String?) {
        binding?.textRoomNotice?.text = text
        binding?.textRoomNotice?.visibility = View.VISIBLE
    }

    /**
     * 通话时长
     * **/
    fun updateCallDuration(duration: Long) {
        // Zero or negative durations hide the whole time layout; the next positive value shows it
        // again.
        if (duration <= 0) {
            binding?.timeLayout?.visibility = View.GONE
            return
        }
        binding?.timeLayout?.visibility = View.VISIBLE
        // The input is in milliseconds and is truncated to whole seconds. Minutes are not wrapped
        // into hours, so 125000 gives "02:05" and 3700000 gives "61:40".
        val totalSecond = (duration / 1000).toInt()
        val sec = totalSecond % 60
        val min = totalSecond / 60
        binding?.timeText?.text = String.format(Locale.CHINA, "%02d:%02d", min, sec)
    }

    /**
     * This toggles only the text inside the time layout, while `updateCallDuration` toggles the
     * layout itself, so the two settings combine. The default of true does not run the setter.
     */
    var showTime: Boolean = true
        set(value) {
            field = value
            binding?.timeText?.visibility = if (value) View.VISIBLE else View.GONE
        }
}
