/*
 * A RecyclerView that can be told whether to ask its parents not to intercept touches while it
 * scrolls (the base-info grid of the member detail "about" view turns this off).
 */
package com.obrovan.core.liveroom.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var requestDisallowIntercept = true

    fun setRequestDisallowIntercept(disallow: Boolean) {
        requestDisallowIntercept = disallow
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (requestDisallowIntercept) parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
