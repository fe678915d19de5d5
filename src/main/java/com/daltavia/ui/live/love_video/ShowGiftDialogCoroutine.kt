/*
 * Suspends until the emit completes; GiftDialogComposable shows the dialog once it collects true.
 */
package com.daltavia.ui.live.love_video

/**
 * Emits true to the fragment's showGiftGiveDialog flow so the gift dialog is shown.
 */
class ShowGiftDialogCoroutine(
    private val fragment: BaseMelveRenFragment
) {

    suspend fun run() {
        fragment.showGiftGiveDialog.emit(true)
    }
}
