/*
 * The avatar of a room chat row: the picture, the wreath (given as the row's SVGA name, effect and
 * image addresses with the place it is shown) and the medal suit its UikitAvatarView base wears.
 * A tap reports the view to the row's listener.
 */
package com.obrovan.core.uikit.view.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.obrovan.core.uikit.view.avatar.wreath.AvatarWreath

class Avatar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    UikitAvatarView(context, attrs, defStyleAttr) {

    data class Wreath(
        val svgaName: String? = null,
        val svgaUrl: String? = null,
        val imgUrl: String? = null,
        val examineAvatarType: String? = null,
    )

    fun setWreath(wreath: Wreath) = setWreath(AvatarWreath(wreath.svgaName, wreath.svgaUrl, wreath.imgUrl, wreath.examineAvatarType))

    /** A stage seat's wreath: the preview picture shows while the animation loads; the role is the place it is shown in. */
    fun setWreath(wreath: AvatarEffect.Wreath) =
        setWreath(AvatarWreath(wreath.svgaName, wreath.effectUrl, source = wreath.role.value, preSvgaUrl = wreath.svgaPreview))

    fun setAvatarClickListener(listener: (View) -> Unit) = setOnClickListener { listener(it) }
}
