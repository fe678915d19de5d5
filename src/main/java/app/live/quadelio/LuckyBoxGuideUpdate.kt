/*
 * Wraps the four numbers in a GiftLuckyBoxGuide and emits it to one flow.
 */
package app.live.quadelio

import panelstate.GiftLuckyBoxGuide

suspend fun luckyBoxGuideUpdate(millis: Int, seconds: Int, threeDays: Int, sevenDays: Int, remind: Boolean, vm: LiveQuadeLioViewModel) {
    val guide = GiftLuckyBoxGuide(millis, seconds, threeDays, sevenDays)
    // True targets luckyBoxGuideFlow, false targets showVipDialogFlow.
    if (remind) {
        vm.luckyBoxGuideFlow.emit(guide)
    } else {
        vm.showVipDialogFlow.emit(guide)
    }
}
