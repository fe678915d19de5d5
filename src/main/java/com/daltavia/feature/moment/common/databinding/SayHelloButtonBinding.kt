/*
 * Views of a moment's say-hello button (layout say_hello_button): the greet / send-message icon.
 */
package com.daltavia.feature.moment.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import me.daltavia.R

class SayHelloButtonBinding(val root: View) {
    /**
     * requireViewById throws at once if the inflated layout has no say_hello_bt, so a wrong layout
     * fails here rather than at first use.
     */
    val sayHelloBt: ImageView = root.requireViewById(R.id.say_hello_bt)

    companion object {
        // Inflates unattached, so the new root is its own view; it is added to parent only when
        // attachToParent is set.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SayHelloButtonBinding =
            SayHelloButtonBinding(inflater.inflate(R.layout.say_hello_button, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
