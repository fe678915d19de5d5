/*
 * The gift board of the gift panel for a scene (server answer of v3/gifts/gift_board): the gift list
 * answer (GiftResponse: the gifts, the package gifts, the member's rose count).
 */
package com.daltavia.ui.live.business.quadelio.repo.bean

import com.daltavia.ui.gift.bean.GiftResponse

class QuadeLioResponse : GiftResponse()
