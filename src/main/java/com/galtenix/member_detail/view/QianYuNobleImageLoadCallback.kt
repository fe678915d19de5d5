/*
 * Receives the load result of an SVGA noble badge. On success, the static image is hidden and the
 * animation is shown. On error, the owning view sets the static noble image for the same index and
 * layout instead.
 */
package com.galtenix.member_detail.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.me.bean.V2Member

internal class QianYuNobleImageLoadCallback(
    private val imageView: ImageView?,
    private val svgaView: CustomSVGAImageView?,
    private val vestView: QianYuMemberDetailBaseInfoVestView,
    private val index: Int,
    private val layout: RelativeLayout?,
    private val member: V2Member
) :
    CustomSVGAImageView.Callback {
    override fun onError(msg: String?) {
        // The name falls back from the privilege name to noble_name and then to an empty string,
        // so setNobleImage always receives a non-null name.
        val name: String =
            member.member_privilege?.name ?: member.noble_name
                ?: ""
        vestView.setNobleImage(
            index,
            imageView ?: return,
            layout,
            name,
            member
        )
    }

    override fun onSuccess(view: CustomSVGAImageView) {
        // The safe calls skip whichever view is null.
        imageView?.setVisibility(View.GONE)
        svgaView?.setVisibility(View.VISIBLE)
    }
}
