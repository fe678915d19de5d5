/*
 * After a successful request, asks the fragment's manager, if one is set, to refetch its info,
 * passing the inverse of mCheckedAuth. Start, finish and error do nothing.
 */
package com.galtenix.me

import app.network2.DataCallback

class MoShuLineItemsCallback(
    private val fragment: MoShuVestMeFragment,
) : DataCallback<Any> {
    override fun onFinish() {
    }

    override fun onStart() {
    }

    override fun onSuccess(t: Any?) {
        fragment.manager?.fetchMyInfos(!fragment.mCheckedAuth)
    }

    override fun onError(error: String?) {
    }
}
