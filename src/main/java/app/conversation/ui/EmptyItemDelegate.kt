/*
 * Binds the shared empty_view layout as a placeholder row in a multi-type list. On every bind it
 * resets the image and hint text and hides the action button.
 */
package app.conversation.ui

import android.view.View
import com.obrovan.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder
import com.daltavia.ui.message.adapter.nearby.EmptyItemBean
import common.DensityUtils
import delegate.MultiTypeAdapter
import me.daltavia.R
import ui.binding.EmptyViewBinding

class EmptyItemDelegate : MultiTypeAdapter.ItemDelegate<EmptyItemBean> {

    override fun getLayoutId(): Int {
        return R.layout.empty_view
    }

    override fun bindData(holder: UiKitBaseViewHolder, data: EmptyItemBean, position: Int) {
        val viewBinding = EmptyViewBinding.bind(holder.itemView)
        viewBinding.emptyImage.setImageResource(R.drawable.ic_empty_view)
        viewBinding.emptyText.setText(R.string.empty_view_hint)
        viewBinding.emptyAction.visibility = View.GONE

        // The image is forced to a 104 dp square, converted to pixels for both width and height.
        val size = 104f
        viewBinding.emptyImage.layoutParams.width = DensityUtils.dp2px(size)
        viewBinding.emptyImage.layoutParams.height = DensityUtils.dp2px(size)

        // Clearing both backgrounds lets whatever lies behind the row show through.
        viewBinding.root.background = null
        viewBinding.emptyLayout.background = null
    }
}
