/*
 * Listens for the noble badge's SVGA load. Success hides the static ImageView and shows the SVGA
 * view. Failure falls back to the view's setNobleImage, passing the same slot index, ImageView and
 * layout.
 */
package com.galtenix.member_detail.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.me.bean.V2Member

class NobleImageLoadCallback(
    private val imageView: ImageView?,
    private val svgaView: CustomSVGAImageView?,
    private val view: MiYouMemberDetailBaseInfoVestView,
    private val index: Int,
    private val layout: RelativeLayout?,
    private val member:  V2Member
) : CustomSVGAImageView.Callback {

    override fun onError(msg: String?) {

        // The name prefers the privilege name, then the noble name, then an empty string, so
        // setNobleImage never gets null.
        val name = member.member_privilege?.name ?: member.noble_name ?: ""
        view.setNobleImage(index, imageView ?: return, layout, name, member)
    }

    override fun onSuccess(view: CustomSVGAImageView) {
        imageView?.visibility = View.GONE
        svgaView?.visibility = View.VISIBLE
    }
}
