/*
 * Opens the group detail screen for the link's id, passing it as the small_team_id extra. An empty
 * id shows a failure toast instead.
 */
package app.schema

import android.content.Intent
import android.net.Uri
import toast.ToastUtil
import app.delegate.ActivityStateChecker
import scheme.SchemeHandler
import util.StringUtils
import com.daltavia.ui.live.group.GroupDetailActivity
import live.gift.scene.LoggerProvider

class SyriVelDetailHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        val groupId = uri.getQueryParameter("id")
        LoggerProvider.get().i("ISchemaHandler", "SyriVelDetailHandler onHandle :: groupId = $groupId")
        if (StringUtils.isEmpty(groupId)) {
            ToastUtil.show("操作失败，未获取到小队房间id")
        } else {
            // With no top activity there is nothing to start from, so the link is dropped without
            // a message.
            val topActivity = ActivityStateChecker.getTopActivity() ?: return
            val intent = Intent(topActivity, GroupDetailActivity::class.java)
            intent.putExtra("small_team_id", groupId)
            topActivity.startActivity(intent)
        }
    }
}
