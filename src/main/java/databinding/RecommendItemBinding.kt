/*
 * Views of a moments recommendation card (layout recommend_item): name, description and three images.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import me.daltavia.R

/**
 * Resolves name, description and the three images during construction. requireViewById throws at
 * the first missing id in declaration order.
 */
class RecommendItemBinding(val root: View) {
    val nameView: TextView = root.requireViewById(R.id.name_view)
    val descView: TextView = root.requireViewById(R.id.desc_view)
    val firstImage: ImageView = root.requireViewById(R.id.first_image)
    val secondImage: ImageView = root.requireViewById(R.id.second_image)
    val thirdImage: ImageView = root.requireViewById(R.id.third_image)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RecommendItemBinding =
            RecommendItemBinding(inflater.inflate(R.layout.recommend_item, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
