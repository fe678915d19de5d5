/*
 * The decorations an avatar view wears; Wreath builds the wreath (frame) from its animation name,
 * its still picture and the scene it is shown in.
 */
package com.obrovan.core.uikit.view.avatar

import com.obrovan.core.uikit.view.avatar.wreath.AvatarWreath

object AvatarDecoration {
    @JvmStatic
    fun Wreath(wreathSvga: String? = null, wreathStatic: String? = null, source: String? = null): AvatarWreath =
        AvatarWreath(svgaName = wreathSvga, decorate = wreathStatic, source = source)
}
