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
) : CustomSVGAImageView.LoadListener {

    override fun onError(msg: String?) {
        val memberPrivilege: V2Member.MemberPrivilege? = member?.getMember_privilege()
        // The name prefers the privilege name, then the noble name, then an empty string, so
        // setNobleImage never gets null.
        val name = memberPrivilege?.getName() ?: member?.getNoble_name() ?: ""
        view.setNobleImage(index, imageView, layout, name, member)
    }

    override fun onSuccess(customSvgaImageView: CustomSVGAImageView) {
        imageView?.visibility = View.GONE
        svgaView?.visibility = View.VISIBLE
    }
}
