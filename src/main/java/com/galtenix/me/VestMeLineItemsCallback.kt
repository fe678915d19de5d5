/*
 * Refreshes the infos only on success, and error, start and complete are ignored.
 */
package com.galtenix.me

import app.network2.DataCallback

// Reloads the own infos after a successful request.
class VestMeLineItemsCallback(val me: VestMeFragment) : DataCallback<Any?> {
    override fun onSuccess(t: Any?) {
        // Passes the negation of mCheckedAuth, and without a manager nothing happens.
        me.manager?.fetchMyInfos(!me.mCheckedAuth)
    }

    override fun onError(str: String?) {

    }

    override fun onStart() {

    }

    override fun onComplete() {

    }
}
