/*
 * Shows a small pop-up menu (a list of PopupMenuModel rows) of the given width at the screen's top
 * end; a picked row goes to the listener and closes the menu.
 */
package popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.live.business.membercard.view.menu.model.PopupMenuModel
import me.daltavia.R
import popup.menu.PopupMenuAdapter

object PopupMenuHelper {
    @JvmStatic
    fun show(
        context: Context,
        menuList: ArrayList<PopupMenuModel>?,
        width: Int,
        listener: PopupMenuAdapter.OnMenuItemClickListener?
    ): PopupWindow {
        val list = LayoutInflater.from(context).inflate(R.layout.popup_menu_list, null) as RecyclerView
        val window = PopupWindow(list, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = PopupMenuAdapter(context, menuList, window).apply { setOnItemClickListener(listener) }
        val anchor = (context as? android.app.Activity)?.window?.decorView
        if (anchor != null) window.showAtLocation(anchor, Gravity.TOP or Gravity.END, 0, 0)
        return window
    }
}
