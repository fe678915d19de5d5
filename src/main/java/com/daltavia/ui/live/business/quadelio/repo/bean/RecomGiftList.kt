/*
 * The server answer of the recommended-gift request: the recommended gifts of the gift panel.
 */
package com.daltavia.ui.live.business.quadelio.repo.bean

class RecomGiftList(val gift_list: List<RecommondGift>? = null)
