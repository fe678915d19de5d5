/*
 * A reader of one app store's install referrer (the store's own provider); the referrer it gives
 * names its store.
 */
package app.referrer

import android.content.Context
import app.referrer2.ReferrerState

interface GiftSendOptions {
    fun getReferrerState(context: Context): ReferrerState
}
