/*
 * Message-screen variant of the heart-diary banner. It supplies a HeartDiaryViewModel scoped to
 * the host activity and runs Router.inject after the base onCreate, which has already injected the
 * base-class fields.
 */
package com.daltavia.ui.message.fragment

import router.Router
import com.daltavia.ui.message.detail.diary.HeartDiaryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.os.Bundle

/**
 * Des: 心动日记banner
 */
class HeartDiaryBannerMessageFragment : HeartDiaryBannerFragment() {
    /**
     * These redeclarations get their own backing fields, and the base class reads them through the
     * overridden accessors.
     */
    override var targetId: String? = null
    override var sceneId: String? = null

    /**
     * ownerProducer makes the view model belong to the activity, so other fragments of that
     * activity get the same instance.
     */
    private val heartDiaryViewModel: HeartDiaryViewModel by viewModel(ownerProducer = { requireActivity() })

    override fun obtainViewModel(): HeartDiaryViewModel {
        return heartDiaryViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }
}
