/*
 * Views of layout ui_screens_week_task_pre_condition: the recharge-for-roses dialog: close and confirm buttons.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

/**
 * Each button is looked up once, when the binding is built. requireViewById throws
 * IllegalArgumentException if root lacks the id, so a layout without either button fails here
 * rather than on first use.
 */
class WeekTaskPreConditionDialogBinding(val root: View) {
    val closeButton: ImageView = root.requireViewById(R.id.week_task_pre_close)
    val confirmButton: TextView = root.requireViewById(R.id.week_task_pre_confirm)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): WeekTaskPreConditionDialogBinding {
            val view = inflater.inflate(R.layout.ui_screens_week_task_pre_condition, parent, false)
            // The view is inflated unattached and added afterwards only when asked. With a null
            // parent and attachToParent true, nothing is added and no error occurs.
            if (attachToParent) parent?.addView(view)
            return WeekTaskPreConditionDialogBinding(view)
        }
    }
}
