/*
 * Shows a horizontal row of guide images at the top of the home tab and passes each tap to the
 * TopGuideListener given through setListener. onCreateView inflates the binding once, then rebuilds
 * the row on every call. The fragment arguments decide which images appear. The avatar-related
 * interface methods are accepted but do nothing.
 */
package com.brirafen.vest.tab.banner

import router.Router

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import common.DensityUtils

import guide.AvatarClickListener
import guide.TopGuideListener
import guide.VestTabHomeGuideBannerFragment
import guide.VestTopAvatarItem

import res.GuideImages

import databinding.TabHomeGuideBannerBinding

class TabHomeGuideBannerFragment : Fragment(), VestTabHomeGuideBannerFragment {
    /**
     * Stays null until setListener runs, and taps before that are dropped by the safe call.
     */
    private var listener: TopGuideListener? = null
    private var binding: TabHomeGuideBannerBinding? =
        null

    private fun addTopGuideLayout() {
        // When is_vest_check is true, images 1, 4 and 5 are skipped, leaving 2, 3 and 6. A missing
        // argument counts as false, so all six images show.
        val isVestCheck: Boolean = arguments?.getBoolean("is_vest_check") ?: false
        // Clearing first keeps repeated onCreateView calls from stacking duplicate images in the
        // reused binding.
        binding?.guideContainer?.removeAllViews()
        if (!isVestCheck)
            addTopImageView(GuideImages.guideImage1, leftMargin = DensityUtils.dp(12)) {
                listener?.onLiveVideoClick()
            }

        addTopImageView(GuideImages.guideImage2) {
            listener?.onSecondIconClick()
        }
        addTopImageView(GuideImages.guideImage3) {
            listener?.onThirdIconClick()
        }
        if (!isVestCheck)
            addTopImageView(GuideImages.guideImage4) {
                listener?.onFourthIconClick()
            }

        if (!isVestCheck)
            addTopImageView(GuideImages.guideImage5) {
                listener?.onFifthIconClick()
            }

        addTopImageView(GuideImages.guideImage6, rightMargin = DensityUtils.dp(12)) {
            listener?.onVipClick()
        }
    }

    /**
     * Each image is 88 by 72 dp with 2 dp side margins unless overridden. If the binding is null,
     * the view is built but never added.
     */
    private fun addTopImageView(
        @DrawableRes res: Int,
        leftMargin: Int = DensityUtils.dp(2),
        rightMargin: Int = DensityUtils.dp(2),
        onClick: () -> Unit
    ) {
        val imageView = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                DensityUtils.dp(88),
                DensityUtils.dp(72)
            ).apply {
                this.leftMargin = leftMargin
                this.rightMargin = rightMargin
            }
            setImageResource(res)
            setOnClickListener {
                onClick()
            }
        }
        binding?.guideContainer?.addView(imageView) ?: return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so inflation happens only on the first call.
        if (binding == null) {
            binding = TabHomeGuideBannerBinding.inflate(inflater, container, false)
        }
        addTopGuideLayout()
        return binding?.root
    }

    override fun setAvatarClickListener(l: AvatarClickListener?) {

    }

    override fun setListener(l: TopGuideListener) {
        listener = l
    }

    override fun setTopAvatarList(list: List<VestTopAvatarItem>) {

    }
}
