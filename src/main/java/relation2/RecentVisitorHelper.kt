/*
 * Loads the first page of recent visitors and then either offers the VIP purchase dialog or opens
 * the visitor record screen. loadVisitors picks the request variant for new-member target users,
 * and fetchVisitors runs the call and reports to the caller. Every asynchronous step first checks
 * that the context's activity is still alive and stops quietly if it is not. The current member
 * and the configuration are read once when the helper is built, so later changes to either are not
 * seen.
 */
package relation2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.abtest.AbTestManager
import app.api.ApiResultHandler
import app.container.ContainerLauncher
import feature.VisitorSwitch
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.BuyVipPrivilegeBean
import com.daltavia.ui.me.bean.LikedMeMember
import com.daltavia.ui.me.view.NewBuyVIPDialog
import com.daltavia.ui.message.activity.VisitorRecordActivity
import com.daltavia.ui.message.fragment.RecentVisitorCardUI
import com.daltavia.utils.PreferenceUtils
import util.StringUtils
import util.isActivityAlive
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import conversation.Conversation
import scene.ErrorSceneHandler
import zj.ActionLog

class RecentVisitorHelper(private val context: Context?, val conversation: Conversation? = null) {
    private val currentMember = ExtCurrentMember.mine(context)
    private val configuration = PreferenceUtils.getV3Configuration(context)
    /**
     * Created on first use and reused, so repeated calls show the same dialog instance.
     */
    var buyVipDialog: NewBuyVIPDialog? = null

    private fun openVisitorRecord() {
        // With the switch on, the card fragment opens in a container. With it off, the activity
        // opens, titled with the other side's nickname or a fixed default.
        if (VisitorSwitch.isEnabled()) {
            ContainerLauncher.startFragment(context, RecentVisitorCardUI::class.java)
        } else {
            val title = ((conversation?.otherSideMember()?.nickname)) ?: ("最近访客")
            val intent = Intent(context, VisitorRecordActivity::class.java)
            intent.putExtra("conversation_title", title)
            context?.startActivity(intent)
        }
    }

    /**
     * The callback gets success, the fetched list and goVisitor. On success, goVisitor is true
     * only when the record screen was opened instead of the dialog.
     */
    fun loadVisitors(cb: ((success: Boolean, list: List<LikedMeMember>?, goVisitor: Boolean) -> Unit)?) {
        if (!context.isActivityAlive()) {
            return
        }
        // fetchVisitors checks only whether this value is empty, and it sends its own constant for
        // the group.
        val groupRule = if (V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
            "chat_new_female_visitor--B"
        } else {
            null
        }
        fetchVisitors(0, groupRule) { success, list, goVisitor ->
            if (!context.isActivityAlive()) {
                return@fetchVisitors
            }
            if (success) {
                var willGoVip = false
                val inVisitorGroupB = AbTestManager.isInGroup("visitor", "B")
                val canBuyVipFemale = !currentMember.is_vip && currentMember.isFemale() &&
                        BuyVipPrivilegeBean.isPayVip(
                            configuration?.buy_vip_privilege?.create_time,
                            currentMember
                        )

                val canBuyVipMale = !currentMember.is_vip && currentMember.isMale()

                // For example, a non-VIP male in visitor group B whose context is a
                // FragmentActivity sees the dialog, so the third flag is false. A VIP member
                // always goes to the record screen.
                if (context is FragmentActivity &&
                    inVisitorGroupB && (canBuyVipFemale || canBuyVipMale)
                ) {
                    showBuyVipDialog()
                } else {
                    willGoVip = true
                    openVisitorRecord()
                }
                cb?.invoke(true, list, willGoVip)
            } else {
                // goVisitor here comes from fetchVisitors and is true only for a target user whose
                // request got a non-2xx reply, where the record screen has already opened.
                cb?.invoke(false, null, goVisitor)
            }
        }
    }

    private fun fetchVisitors(
        page: Int,
        groupRule: String?,
        cb: ((success: Boolean, list: List<LikedMeMember>?, goVisitor: Boolean) -> Unit)?
    ) {
        val api = if (StringUtils.isEmpty(groupRule)) {
            ApiResultHandler.getAppealService()
                .getRecentVisitorsPage(page)
        } else {
            ApiResultHandler.getAppealService()
                .getRecentVisitors(page, "chat_new_female_visitor--B")
        }

        api.enqueue(object : Callback<List<LikedMeMember>> {
            override fun onFailure(
                call: Call<List<LikedMeMember>>, t: Throwable
            ) {
                // A dead activity gets neither the callback nor the toast.
                if (!context.isActivityAlive()) {
                    return
                }
                cb?.invoke(false, null, false)
                ApiResultHandler.showExceptionToast(context, "请求失败", t)
            }

            override fun onResponse(
                call: Call<List<LikedMeMember>>,
                response: Response<List<LikedMeMember>>
            ) {
                if (!context.isActivityAlive()) {
                    return
                }
                if (response.isSuccessful) {
                    cb?.invoke(true, response.body(), false)
                } else {
                    // Target users still reach the visitor record screen after a server error
                    // instead of seeing an error.
                    if (V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
                        cb?.invoke(false, null, true)
                        openVisitorRecord()
                    } else {
                        cb?.invoke(false, null, false)
                        // For other users the failed response goes to the generic handler, and
                        // errcode 50056 in its result hands control to the recent-visitor error
                        // scene.
                        val raw =
                            ApiResultHandler.requestWithoutRoom(context, response, "", mapOf<String, Any>())
                        if (raw?.errcode == 50056) {
                            ErrorSceneHandler.instance.handle(ErrorSceneHandler.Scene.RECENT_VISITOR)
                        }
                    }
                }
            }
        })
    }

    /**
     * Does nothing unless the context is a live FragmentActivity. The launch key is set again
     * before each show, so the dialog always reports the recent-visitor click as its source.
     */
    fun showBuyVipDialog() {
        if (!context.isActivityAlive()) {
            return
        }
        if (context is FragmentActivity) {
            if (buyVipDialog == null) {
                buyVipDialog = NewBuyVIPDialog()
            }
            buyVipDialog?.setLaunchVip(ActionLog.ActionKey.CLICK_RECENT_VISITOR.key)
            buyVipDialog?.show(context.supportFragmentManager, "NewBuyVIPDialog")
        }
    }
}
