/*
 * Callback for one moment changing or being deleted, or a full refresh.
 */
package app.moment.callback

import com.daltavia.feature.moment.common.bean.Moment

interface MomentListener {
    fun onMomentUpdated(moment: Moment, isDelete: Boolean)

    fun onMomentsRefreshed()
}
