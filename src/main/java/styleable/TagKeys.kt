/*
 * View tag keys (resource ids, as View.setTag(key, value) requires) under which a banner page keeps
 * its entry and its adapter position.
 */
package styleable

import me.daltavia.R

object TagKeys {
    val itemTag: Int = R.id.banner_item_tag
    val positionTag: Int = R.id.banner_position_tag
}
