/*
 * One-to-one chat variant of the heart-diary banner (route /conversation/heart_diary_banner_fragment):
 * its view model belongs to the banner itself; target_id and scene_id come by route injection.
 */
package com.daltavia.ui.message.fragment

import android.os.Bundle
import com.daltavia.ui.message.detail.diary.HeartDiaryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.Router

class HeartDiaryBanner1v1Fragment : HeartDiaryBannerFragment() {
    override var targetId: String? = null
    override var sceneId: String? = null

    private val heartDiaryViewModel: HeartDiaryViewModel by viewModel()

    override fun obtainViewModel(): HeartDiaryViewModel = heartDiaryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }
}
