/*
 * Binds R.layout.notification_setting, the message notification settings: the white title bar,
 * the system permission row and the matchmaking and paid-social switches with their rows.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.daltavia.ui.live.group.view.SwitchButton
import me.daltavia.R
import me.daltavia.databinding.MiItemNavibarWhiteBinding

/**
 * titleBar is a nested binding over the included title bar; the other fields are the permission
 * row, the status and name texts, and the two switch rows with their descriptions.
 */
class NotificationSettingBinding private constructor(
    private val rootView: View,
    val titleBar: MiItemNavibarWhiteBinding,
    val btnAppDetail: View,
    val tvNotificationStatus: TextView,
    val tvPaySocialName: TextView,
    val layoutReceiveMatch: View,
    val switchReceiveMatch: SwitchButton,
    val tvReceiveMatchDesc: TextView,
    val layoutStopSocialites: View,
    val switchStopSocialites: SwitchButton,
    val tvStopSocialitesDesc: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NotificationSettingBinding {
            val root = inflater.inflate(R.layout.notification_setting, null, false)
            // Only the notification_title_bar lookup goes to MiItemNavibarWhiteBinding.bind
            // without a null check; every other lookup uses !! and throws NullPointerException
            // when its id is missing.
            return NotificationSettingBinding(
                root, MiItemNavibarWhiteBinding.bind(root.findViewById(R.id.notification_title_bar)),
                root.findViewById<View>(R.id.btn_app_detail)!!, root.findViewById<TextView>(R.id.tv_notification_status)!!,
                root.findViewById<TextView>(R.id.tv_pay_social_name)!!, root.findViewById<View>(R.id.layout_receive_match)!!,
                root.findViewById<SwitchButton>(R.id.switch_receive_match)!!, root.findViewById<TextView>(R.id.tv_receive_match_desc)!!,
                root.findViewById<View>(R.id.layout_stop_socialites)!!, root.findViewById<SwitchButton>(R.id.switch_stop_socialites)!!,
                root.findViewById<TextView>(R.id.tv_stop_socialites_desc)!!
            )
        }
    }
}
