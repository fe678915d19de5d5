/*
 * Shows a member's detail card over a room screen; [page] names the screen it was opened from.
 */
package memberdetail

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.daltavia.ui.live.video.widget.view.LiveMemberDetailDialog

object MemberDetailHelper {
    @JvmStatic
    fun showDetailDialog(context: Context?, targetId: String?, page: String?, roomId: String?) {
        val activity = context as? FragmentActivity ?: return
        if (targetId.isNullOrEmpty() || activity.isFinishing) return
        LiveMemberDetailDialog.show(activity.supportFragmentManager, targetId, roomId, null, false, page)
    }
}
