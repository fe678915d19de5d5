/*
 * View helpers used by the vest match page: tag a view with its owner's name, and run a block once
 * the view has been laid out.
 */
package ni

import android.view.View

/** Marks the view with the owner's tag so it can be told apart in view dumps and logs. */
fun View.applyTag(tag: String) {
    this.tag = tag
}

/** Runs [block] now when the view is already laid out, else once after its next layout pass. */
fun View.runWhenLaidOut(tag: String, block: () -> Unit) {
    if (isLaidOut && !isLayoutRequested) {
        block()
        return
    }
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
            v.removeOnLayoutChangeListener(this)
            block()
        }
    })
}
