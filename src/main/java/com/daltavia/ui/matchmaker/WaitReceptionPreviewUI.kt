/*
 * The waiting screen of the new reception flow: the member's own avatar with a countdown of the
 * "second" extra (3 by default). When it ends, or on "next", the reception room is asked for
 * (WaitReceptionPresenter) and MainActivity starts as a fresh task, with that room when one is
 * offered, marked as coming from registration with the "page_from" extra passed on.
 */
package com.daltavia.ui.matchmaker

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import image.ImageLoader
import me.daltavia.databinding.UiWaitReceptionPreviewBinding
import reception.WaitReceptionPresenter

class WaitReceptionPreviewUI : AppCompatActivity() {
    private lateinit var binding: UiWaitReceptionPreviewBinding
    private var timer: CountDownTimer? = null
    private var requesting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UiWaitReceptionPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImageLoader.loadImage(binding.ivAvatar, ExtCurrentMember.mine(this).avatar_url, true)
        binding.tvNext.setOnClickListener { enterReception() }
        val seconds = intent.getIntExtra("second", 3)
        binding.tvCountDown.text = seconds.toString()
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountDown.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() = enterReception()
        }.start()
    }

    private fun enterReception() {
        if (requesting) return
        requesting = true
        timer?.cancel()
        binding.loading.show()
        WaitReceptionPresenter().request { _, bean ->
            binding.loading.hide()
            val main = Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("is_from_register", true)
                .putExtra("page_from", intent.getStringExtra("page_from"))
            bean?.video_room_info?.let { main.putExtra("video_room", it) }
            startActivity(main)
            finish()
        }
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
