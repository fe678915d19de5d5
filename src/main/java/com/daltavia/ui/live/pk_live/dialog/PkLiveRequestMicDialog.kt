/*
 * The PK room's mic chooser for a viewer: a bottom dialog with the video seat and the small audio
 * mic; a tap closes it and hands on to the chosen mic's callback.
 */
package com.daltavia.ui.live.pk_live.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import me.daltavia.R

class PkLiveRequestMicDialog(
    context: Context,
    private val clickVideo: () -> Unit,
    private val clickAudio: () -> Unit,
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pk_live_request_mic)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        requireViewById<View>(R.id.tv_pk_mic_video).setOnClickListener {
            dismiss()
            clickVideo()
        }
        requireViewById<View>(R.id.tv_pk_mic_audio).setOnClickListener {
            dismiss()
            clickAudio()
        }
    }
}
