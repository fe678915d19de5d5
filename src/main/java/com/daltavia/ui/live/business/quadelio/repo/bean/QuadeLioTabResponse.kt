/*
 * One tab of the gift panel (unlit, package, crystal, bosom-bind or CP gifts) as the server answers
 * it: a gift list answer (GiftResponse) whose gift_list holds the tab's gifts.
 */
package com.daltavia.ui.live.business.quadelio.repo.bean

import com.daltavia.ui.gift.bean.GiftResponse

class QuadeLioTabResponse : GiftResponse()
