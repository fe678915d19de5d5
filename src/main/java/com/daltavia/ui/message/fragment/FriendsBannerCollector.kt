/*
 * Reacts to each banner emitted by the friends conversation view model. It logs the banner, then
 * takes one of three paths: it hides the banner view in review mode, fetches complete info when an
 * image url is present, or otherwise hands the banner to the fragment's valentine button. The
 * complete-info result arrives in a callback, which either shows the female complete-info entry or
 * hides the banner view.
 */
package com.daltavia.ui.message.fragment

import android.view.View
import com.daltavia.ui.live.video.bean.VideoBannerModel
import com.daltavia.ui.message.MessageModule
import com.daltavia.ui.message.util.CompleteInfo
import com.daltavia.utils.VestAppUtils
import config.ConfigManager
import kotlinx.coroutines.flow.FlowCollector
import util.StringUtils

internal class FriendsBannerCollector(
    private val fragment: FriendsConversationFragment
) : FlowCollector<VideoBannerModel.DataBean> {
    override suspend fun emit(value: VideoBannerModel.DataBean) {
        collectBanner(value)
    }

    private suspend fun collectBanner(bannerData: VideoBannerModel.DataBean) {
        MessageModule.logger.i(
            fragment.TAG,
            "bannerData :: collect it = ${bannerData.name},url=${bannerData.img_url}"
        )

        // This check comes first, so in review mode the early return skips both branches below and
        // only the log line runs.
        if (VestAppUtils.isInReview()) {
            fragment.mBinding?.vbBanner?.binding?.root?.visibility = View.GONE
            return
        }

        // With an image url, the banner itself is not passed on. Only the fetched complete info
        // decides what appears.
        if (StringUtils.isNotEmpty(bannerData.img_url)) {
            ConfigManager.fetchCompleteInfo(fragment.requireActivity()) { completeInfo ->
                handleCompleteInfo(fragment, completeInfo)
            }
        } else {
            // This branch is reached only when img_url is empty. The whole banner goes to the
            // valentine button.
            fragment.valentineButton?.setViewShow(fragment.requireContext(), bannerData)
        }
    }

    companion object {
        /**
         * 如果后端获取的数据为空数据 或者 show 为 false, 则不展示，否则展示信息
         *
         */
        private fun handleCompleteInfo(
            fragment: FriendsConversationFragment,
            completeInfo: CompleteInfo?
        ) {
            if (completeInfo?.show() == true) {
                fragment.valentineButton?.showFemaleCompleteInfo(
                    fragment.requireActivity(),
                    completeInfo.icon_url,
                    completeInfo.jump_url
                )
            } else {
                // The same view is hidden in review mode, so both paths leave the banner gone.
                fragment.mBinding?.vbBanner?.binding?.root?.visibility = View.GONE
            }
        }
    }
}
