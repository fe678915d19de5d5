/*
 * Switches the noble badge according to the SVGA load result. On success the animation replaces
 * the static icon. On error only the icon is made visible, and the animation view's visibility is
 * left as it was.
 */
package com.daltavia.ui.live.video.widget.view

import android.view.View
import com.daltavia.ui.base.view.CustomSVGAImageView
import me.daltavia.databinding.DialogLiveMemberDetailBinding

class NobleSvgaCallback
(
    private val binding: DialogLiveMemberDetailBinding,
) : CustomSVGAImageView.Callback {
    override fun onSuccess(view: CustomSVGAImageView) {
        binding.nobleIcon?.visibility = View.GONE
        binding.nobleSvga?.visibility = View.VISIBLE
    }

    override fun onError(msg: String?) {
        binding.nobleIcon?.visibility = View.VISIBLE
    }
}
