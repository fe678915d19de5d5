package testsupport

import android.view.View
import android.view.ViewGroup
import android.widget.EditText

/** The first text field in a view's tree, depth first (a screen's input built into a block list). */
fun findEdit(view: View): EditText? = when (view) {
    is EditText -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
    else -> null
}
