/*
 * The verification prompt over an activity: its exposure is tracked, the text is the args' tip, or
 * the video-mic notice while the live room requires the member to verify (RealNameAuthRepository),
 * else a general one. Confirming asks the server for the scene's verification service
 * (AuthRepository) and logs the answer.
 */
package com.daltavia.feature.auth.ui

import android.app.Activity
import android.app.AlertDialog
import app.analysis.AnalysisService
import auth.AuthRepository
import auth.RealNameAuthRepository
import logging.Logger
import scene.AuthScene
import trackparams.TrackEventParams

class AuthViewImpl(
    private val activity: Activity,
    private val args: AuthArgs,
    private val analysisService: AnalysisService,
    private val logger: Logger,
    private val repository: AuthRepository,
    private val realNameAuthRepository: RealNameAuthRepository
) : AuthView {

    override fun show() {
        if (activity.isFinishing) return
        val title = if (args.scene == AuthScene.FV_BIO_ONLY) "真人认证" else "实名认证"
        val tip = args.authTip ?: if (realNameAuthRepository.authRequired.value != null) {
            "上视频麦前需要先完成实名认证"
        } else {
            "完成认证后可使用更多功能"
        }
        analysisService.track(TrackEventParams("common_popup_expose", null, mapOf("common_popup_type" to title)))
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(tip)
            .setPositiveButton("去认证") { _, _ ->
                repository.requestAuth(args.scene) { success, service ->
                    logger.i(TAG, "requestAuth:: scene=${args.scene.value} success=$success type=${service?.type}")
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    companion object {
        private const val TAG = "AuthViewImpl"
    }
}
