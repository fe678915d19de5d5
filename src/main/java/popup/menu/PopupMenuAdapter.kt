/*
 * Shows popup menu entries as a RecyclerView list of titles, inflating each row with
 * PopupMenuItemBinding. Tapping a row reports its position and model to the registered listener
 * and then dismisses the popup window, so the menu closes after every choice. A null menu list
 * gives zero rows.
 */
package popup.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.live.business.membercard.view.menu.model.PopupMenuModel
import ui.binding.PopupMenuItemBinding

class PopupMenuAdapter(
    private var context: Context,
    private var menuList: ArrayList<PopupMenuModel>?,
    private var popupWindow: PopupWindow?
) : RecyclerView.Adapter<PopupMenuAdapter.MenuViewHolder>() {
    private var itemClickListener: OnMenuItemClickListener? = null

    override fun getItemCount(): Int = menuList?.size ?: 0

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val itemData = menuList?.get(position)
        holder.binding.title.text = itemData?.title
        holder.binding.divider.visibility =
            if (position != (menuList?.size)?.minus(1)) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // The item is read from menuList again at click time by the captured position, and the
            // listener runs before the popup is dismissed.
            itemClickListener?.onItemSelected(position, menuList?.get(position))
            popupWindow?.dismiss()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = PopupMenuItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MenuViewHolder(binding)
    }

    fun setOnItemClickListener(itemClickListener: OnMenuItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    class MenuViewHolder(val binding: PopupMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnMenuItemClickListener {
        /**
         * itemData is nullable because menuList itself may be null.
         */
        fun onItemSelected(position: Int, itemData: PopupMenuModel?)
    }

}
