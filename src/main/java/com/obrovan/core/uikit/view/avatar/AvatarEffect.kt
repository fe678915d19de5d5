/*
 * Effects an avatar view wears, as the stage seats give them: the wreath with its SVGA name,
 * effect URL, preview picture and the viewer's role it is shown for.
 */
package com.obrovan.core.uikit.view.avatar

import reward.RewardViewModel

sealed class AvatarEffect {
    data class Wreath(
        val svgaName: String?,
        val effectUrl: String?,
        val svgaPreview: String?,
        val role: RewardViewModel.AudioMicRole
    ) : AvatarEffect()
}
