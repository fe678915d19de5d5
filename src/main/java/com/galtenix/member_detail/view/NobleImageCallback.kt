/*
 * Reacts to the result of loading an animated noble badge into an SVGA view, swapping visibility
 * on success and falling back to a static image on error.
 */
package com.galtenix.member_detail.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.me.bean.V2Member

class NobleImageCallback(private val imageView: ImageView?, private val svgaView: CustomSVGAImageView?, private val view: VestMemberDetailBaseInfoView, private val index: Int, private val layout: RelativeLayout?, private val member: V2Member) : CustomSVGAImageView.Callback {

    override fun onError(msg: String?) {
        // The name falls back from the privilege name to noble_name, then to an empty string.
        val noble_name = member.member_privilege?.name ?: member.noble_name ?: ""
        view.setNobleImage(index, imageView ?: return, layout, noble_name, member)
    }

    override fun onSuccess(view: CustomSVGAImageView) {
        imageView?.visibility = View.GONE
        svgaView?.visibility = View.VISIBLE
    }
}
