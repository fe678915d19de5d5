/*
 * Single-method click callback taking the clicked View; lambdas can implement it.
 */
package live.invite

import android.view.View

fun interface ViewClickListener {

    /**
     * event handler for view click event
     */
    fun onViewClick(view:View)
}
