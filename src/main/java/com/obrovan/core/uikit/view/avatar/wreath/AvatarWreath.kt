/*
 * The wreath (avatar frame) an avatar view wears: its SVGA animation name, an effect URL, the
 * static decorate image and the scene it is shown in (for the exposure record).
 */
package com.obrovan.core.uikit.view.avatar.wreath

data class AvatarWreath(
    val svgaName: String? = null,
    val effectUrl: String? = null,
    val decorate: String? = null,
    val source: String? = null,
    /** The still picture shown while the animation loads, and the wreath's size against the avatar. */
    val preSvgaUrl: String? = null,
    val avatarScale: Float = 1f,
)
