/*
 * A member's fast-video invite (route /message/fast_video_accept_dialog, with the inviter's target_id,
 * nickname and avatar), over the message package's FastVideoViewModel: accepting asks the server for
 * the fast-video room (POST v3/fast_video/request, type 4) and opens the room it answers with;
 * refusing reports the answer (type 5) and closes. The inviter's cancel (EventFastVideo type 2) or a
 * failed request closes the dialog too.
 */
package com.daltavia.ui.message.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.message.viewmodel.FastVideoViewModel
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.utils.LiveRouter
import com.obrovan.core.common.utils.ToastUtil
import image.ImageLoader
import me.daltavia.databinding.ActivityChatVideoInviteBinding
import router.Router

class FastVideoAcceptInviteDialogActivity : AppCompatActivity() {
    /** Route parameters (FastVideoAcceptInviteDialogActivityInjection). */
    var targetId: String? = null
    var nickname: String? = null
    var avatar: String? = null

    private lateinit var binding: ActivityChatVideoInviteBinding
    private lateinit var viewModel: FastVideoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        binding = ActivityChatVideoInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[FastVideoViewModel::class.java]
        binding.videoInviteCancel.visibility = View.GONE
        binding.timerText.visibility = View.GONE
        binding.loading.hide()
        binding.videoInviteDesc.text = "${nickname ?: ""} 邀请你视频速配"
        ImageLoader.loadImage(binding.otherAvatar, avatar, true)
        binding.videoInviteAccept.setOnClickListener { accept() }
        binding.videoInviteRefuse.setOnClickListener { refuse() }

        viewModel.fastVideoEvent.observe(this) { if (it?.type == 2) finish() }
        viewModel.videoRoom.observe(this) { room ->
            binding.loading.hide()
            LiveRouter.enterVideoRoom(this, room, VideoRoomExt.build())
            finish()
        }
        viewModel.apiResult.observe(this) { result ->
            binding.loading.hide()
            ToastUtil.showSingleToast(result?.error ?: "请求失败")
            finish()
        }
    }

    private fun accept() {
        val target = targetId ?: return finish()
        binding.videoInviteAccept.isEnabled = false
        binding.loading.show()
        viewModel.videoHelper?.fetchRoom(target)
    }

    private fun refuse() {
        targetId?.let { viewModel.videoHelper?.fetchResult(it) }
        finish()
    }
}
