/*
 * The chat's bottom video-choice dialog, opened by the input bar's video/voice button: video call,
 * voice call and a chat-to-mic invite. Each choice posts the call event the chat's call model
 * (RtcViewModel) hears, with the chat's other member as content id and source
 * "event_source_dialog"; an "action_three" event of the dialog's own category is answered with an
 * empty action instead of an invite.
 */
package com.daltavia.ui.message

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.live.experience.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import me.daltavia.R

class MsgChooseVideosActivityDialog(context: Context, private val otherMemberId: String?) :
    BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            CHOICES.forEach { (title, type) ->
                addView(TextView(context).apply {
                    text = title
                    gravity = Gravity.CENTER
                    setTextColor(0xFF222222.toInt())
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener { choose(type) }
                })
            }
            addView(TextView(context).apply {
                text = "取消"
                gravity = Gravity.CENTER
                setTextColor(0xFF888888.toInt())
                setPadding(padding, padding, padding, padding)
                setOnClickListener { dismiss() }
            })
        })
    }

    private fun choose(type: String) {
        dismiss()
        AnalyticsEvent.build(type, source = "event_source_dialog").withContentId(otherMemberId).post()
    }

    companion object {
        private const val ACTION_CATEGORY = 1

        private val CHOICES = listOf("视频通话" to "action_1v1_video", "语音通话" to "action_1v1_audio", "视频连线" to "action_three")

        @JvmStatic
        fun getActionCategory(): Int = ACTION_CATEGORY
    }
}
