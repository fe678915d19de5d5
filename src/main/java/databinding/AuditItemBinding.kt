/*
 * Views of layout ui_screens_audit_item: one account-closing condition: its check icon, title, content, notice and help link.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

/**
 * Each child is fetched once at construction, and requireViewById throws for a missing id, so a
 * built binding never holds an absent view.
 */
class AuditItemBinding(val root: View) {
    val ivCheck: ImageView = root.requireViewById(R.id.audit_item_check)
    val tvTitle: TextView = root.requireViewById(R.id.audit_item_title)
    val tvContent: TextView = root.requireViewById(R.id.audit_item_content)
    val tvNotice: TextView = root.requireViewById(R.id.audit_item_notice)
    val tvUrl: TextView = root.requireViewById(R.id.audit_item_url)

    companion object {
        // With JvmOverloads, Java callers also get inflate(inflater) and inflate(inflater,
        // parent); both leave the view detached.
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): AuditItemBinding {
            // Parent is given only for its layout params; attaching is left to the flag below.
            val view = inflater.inflate(R.layout.ui_screens_audit_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return AuditItemBinding(view)
        }
    }
}
