/*
 * Views of layout ui_screens_unlock_week_task: the seven-day unlock dialog: image, close and confirm buttons.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

/**
 * Not a ViewBinding, and the constructor is public. The three properties are looked up in
 * declaration order as it runs, and requireViewById throws IllegalArgumentException at the first
 * id not found.
 */
class UnlockWeekTaskDialogBinding(val root: View) {
    val image: ImageView = root.requireViewById(R.id.unlock_week_task_image)
    val closeButton: ImageView = root.requireViewById(R.id.unlock_week_task_close)
    val confirmButton: TextView = root.requireViewById(R.id.unlock_week_task_confirm)

    companion object {
        // JvmOverloads gives Java callers inflate(inflater), inflate(inflater, parent) and the
        // full form. A null parent with attachToParent true attaches nothing.
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): UnlockWeekTaskDialogBinding {
            val view = inflater.inflate(R.layout.ui_screens_unlock_week_task, parent, false)
            if (attachToParent) parent?.addView(view)
            return UnlockWeekTaskDialogBinding(view)
        }
    }
}
