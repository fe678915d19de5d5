/*
 * Handles "/schema/moment_me": opens the current member's own moments (/moment/member_moment,
 * comments deletable from "我的个人动态页") from the top activity, as the moments entry of the me
 * tab does; with no member id it shows the same toast instead. Reads no query names.
 */
package app.schema

import android.net.Uri
import app.delegate.ActivityStateChecker
import app.route.JumpUtils
import com.daltavia.model.ext.ExtCurrentMember
import me.daltavia.R
import scheme.SchemeHandler
import toast.ToastUtil
import util.StringUtils

class MomentMeSchema : SchemeHandler {
    override fun handle(uri: Uri) {
        val activity = ActivityStateChecker.getTopActivity() ?: return
        val uid = ExtCurrentMember.uid()
        if (StringUtils.isEmpty(uid) || uid == "0") {
            ToastUtil.show(R.string.toast_member_id_empty)
        } else {
            JumpUtils.openMemberMoment(activity, uid, "我的个人动态页")
        }
    }
}
