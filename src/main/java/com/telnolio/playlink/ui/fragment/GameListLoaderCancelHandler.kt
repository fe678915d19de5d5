/*
 * Ignores the cancellation cause; when registered by getGameSettings it stops nothing.
 */
package com.telnolio.playlink.ui.fragment

internal object GameListLoaderCancelHandler : (Throwable?) -> Unit{
    override operator fun invoke(throwable: Throwable?) {
        // No cleanup is done on cancellation.
    }
}
