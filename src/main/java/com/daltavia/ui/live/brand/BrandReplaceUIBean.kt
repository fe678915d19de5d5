/*
 * What a garland (wreath) gift shows when it replaces a member's nameplate: the text, decoration,
 * gift and price, the animation and medal set, and the giver's avatar.
 */
package com.daltavia.ui.live.brand

class BrandReplaceUIBean {
    var content: String? = null
    var decorate: String? = null
    var giftId: Int = 0
    var targetAvatarUrl: String? = null
    var price: Int = 0
    var svgName: String? = null
    var medalSuit: String? = null
}
