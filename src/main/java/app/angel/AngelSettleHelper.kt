/*
 * Drives the presenter's bottom box menu in a room. It builds the menu entries and routes taps on
 * them to sharing, KTV or angel settlement. Settlement runs through a confirm dialog and a network
 * call; if the server does not report the angel as opened, a second forced-settle dialog follows.
 * The helper keeps the last built menu list and the current member, and handleBoxClick sets that
 * member, so it has to run before a settle dialog for the request to carry a member id. A
 * successful settlement rewrites the menu's type-8 entry to type 9 in place and reports 8 through
 * the caller's action.
 */
package app.angel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.api.ApiResultHandler
import app.api.ApiService
import toast.ToastUtil
import app.ktv.KtvDialogArgs
import app.livebox.LiveBoxItem
import app.share.RoomWrapper
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.view.CustomTextDialog
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.share.pannel.LiveShareBottomDialogFragment
import com.daltavia.ui.live.video.bean.OpenAngel
import com.daltavia.ui.live.video.ktv.KTVSongDialogFragment
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 天使结算相关辅助
 */
class AngelSettleHelper {
    /**
     * Set only by handleBoxClick, and its member_id is sent with both settlement requests; it
     * stays null if no box click came first.
     */
    private var currentMember: CurrentMember? = null
    /**
     * buildMenuItems returns this same list instance and markAngelSettled edits it, so a caller
     * holding the list sees the renamed entry without a rebuild.
     */
    private val menuItems = ArrayList<LiveBoxItem>()

    // 标记已结算
    private fun markAngelSettled(isAngelFinish: Boolean, action: (Int) -> Unit) {
        // Every type-8 entry (the unsettled angel entry) becomes type 9 with the settled label,
        // which matches what buildMenuItems produces when the angel is already finished.
        menuItems.forEachIndexed { index, item ->
            if (item.type == 8) {
                menuItems[index].name = "已结算"
                menuItems[index].type = 9
            }
        }
        // Reports box type 8 to the caller after the list edit, whether or not any entry was
        // changed.
        action(8)
    }

    // 结算确认弹窗
    fun showSettleDialog(room: Room?, context: Context, isAngelFinish: Boolean, action: (Int) -> Unit) {
        // The callback captures the room, this helper, the flag, the action and the context, so
        // the request can be built once the user confirms.
        val dialog = CustomTextDialog(context, AngelSettleConfirmDialog(room, this, isAngelFinish, action, context))
        dialog.show()
        dialog.setContentText("本场天使将进行结算？")
        dialog.setNegativeMainText("取消")
        dialog.setPositiveMainText("确认")
        dialog.setPositiveMainTextColor(R.color.dialog_confirm_text)
    }

    /**
     * Button handler for the first, non-forced settlement confirm.
     */
    private class AngelSettleConfirmDialog(
        private val room: Room?,
        private val helper: AngelSettleHelper,
        private val isAngelFinish: Boolean,
        private val action: (Int) -> Unit,
        private val context: Context
    ) : CustomTextDialog.ButtonCallbackAdapter() {
        override fun onSingleClick(dialog: CustomTextDialog) {
            // The room and its seven_angel_record_id must both be non-null, or the !! throws
            // before any request is sent.
            val recordId: Int = room?.seven_angel_record_id!!
            val appealService: ApiService = ApiResultHandler.getAppealService()
            // The last argument false requests a normal settle, while the forced dialog sends
            // true.
            val request: Call<OpenAngel> = appealService.openSevenGuardianAngel(room?.room_id, helper.currentMember?.member_id, recordId, false)
            request.enqueue(object : Callback<OpenAngel> {
                    override fun onResponse(call: Call<OpenAngel>, response: Response<OpenAngel>?) {
                        if (response != null && response.isSuccessful) {
                            val resp = response.body()
                            // Only an explicit angel_opened of true counts as settled. A null
                            // body, or a false or null flag, opens the forced-settle dialog
                            // instead.
                            if (resp != null && resp.angel_opened == true) {
                                ToastUtil.show(resp.angel_msg)
                                helper.markAngelSettled(isAngelFinish, action)
                            } else {
                                helper.showForceSettleDialog(room, isAngelFinish, context, action)
                            }
                        } else {
                            // For a null or non-2xx response, the raw response, this endpoint path
                            // and the request parameters are handed to requestWithoutRoom.
                            val path = "/v3/rooms_new/" + room?.room_id + "/new_guardian_angel"
                            val params = mapOf(
                                "member_id" to helper.currentMember?.member_id,
                                "seven_angel_record_id" to recordId,
                                "force_open" to false
                            )
                            ApiResultHandler.requestWithoutRoom(context, response, path, params)
                        }
                    }

                    override fun onFailure(call: Call<OpenAngel>, t: Throwable) {
                        // On a transport failure only a toast is shown, and the menu and action
                        // are left untouched.
                        ApiResultHandler.showExceptionToast(context, "请求失败", t)
                    }
                }
            )
        }

        override fun onPositiveClick(dialog: CustomTextDialog) {
        }
    }

    // 强制结算确认弹窗
    fun showForceSettleDialog(room: Room?, isAngelFinish: Boolean, context: Context, action: (Int) -> Unit) {
        val dialog = CustomTextDialog(context, AngelForceSettleConfirmDialog(room, this, isAngelFinish, action,context))
        dialog.show()
        dialog.setContentText("榜首不足5200，不满足结算天使条件，确认结算天使？")
        dialog.setNegativeMainText("取消")
        dialog.setPositiveMainText("确认")
        dialog.setPositiveMainTextColor(R.color.dialog_confirm_text)
    }

    /**
     * Same flow as the normal confirm, but it sends true as the last argument and treats any 2xx
     * response as settled without reading the body.
     */
    private class AngelForceSettleConfirmDialog(
        private val room: Room?,
        private val helper: AngelSettleHelper,
        private val isAngelFinish: Boolean,
        private val action: (Int) -> Unit,
        private val context: Context
    ) : CustomTextDialog.ButtonCallbackAdapter() {
        override fun onSingleClick(dialog: CustomTextDialog) {
            val recordId = room?.seven_angel_record_id!!
            val appealService = ApiResultHandler.getAppealService()
            val request: Call<OpenAngel> = appealService.openSevenGuardianAngel(room?.room_id, helper.currentMember?.member_id, recordId, true)
            request.enqueue(
                object : Callback<OpenAngel> {
                    override fun onResponse(call: Call<OpenAngel>, response: Response<OpenAngel>?) {
                        if (response != null && response.isSuccessful) {
                            // The body is not checked here, so any successful response marks the
                            // entry settled.
                            helper.markAngelSettled(isAngelFinish, action)
                        } else {
                            val path = "/v3/rooms_new/" + room?.room_id + "/new_guardian_angel"
                            val params = mapOf(
                                "member_id" to helper.currentMember?.member_id,
                                "seven_angel_record_id" to recordId,
                                "force_open" to false
                            )
                            ApiResultHandler.requestWithoutRoom(context, response, path, params)
                        }
                    }

                    override fun onFailure(call: Call<OpenAngel>, t: Throwable) {
                        ApiResultHandler.showExceptionToast(context, "请求失败", t)
                    }
                }
            )
        }

        override fun onPositiveClick(dialog: CustomTextDialog) {
        }
    }

    // 处理底部按钮的点击
    fun handleBoxClick(context: Context, isMePresenter: Boolean, boxType: Int, room: Room?, isAngelFinish: Boolean, action: (Int) -> Unit) {
        // Reloaded on every tap so that later settle requests use the member stored at this
        // moment.
        currentMember = ExtCurrentMember.mine(context)
        when (boxType) {
            // 分享按钮
            0 -> {
                LiveShareBottomDialogFragment.show(context, RoomWrapper(room))
            }
            // KTV
            2 -> {
                // Only presenters get the presenter argument; everyone else passes an empty
                // string.
                val ktvSongDialogFragment = KTVSongDialogFragment(context, room?.room_id, if (isMePresenter) KtvDialogArgs.presenterArgument() else "", 0, null, KtvDialogArgs.dialogArgument())
                // The context must be a FragmentActivity, or this cast throws a
                // ClassCastException. Box types other than 0, 2 and 8 fall through the when and do
                // nothing.
                ktvSongDialogFragment.show((context as FragmentActivity).supportFragmentManager, "ktvSongDialog")
            }
            // 结算天使
            8 -> {
                showSettleDialog(room, context, isAngelFinish, action)
            }
        }
    }

    // 构建底部 box
    fun buildMenuItems(isAngelFinish: Boolean, room: Room?, isMePresenter: Boolean): ArrayList<LiveBoxItem> {
        // Cleared first so every call starts empty, and both early returns hand back that empty
        // list.
        menuItems.clear()
        if (room?.showKtvMode() != true) return menuItems
        if (!isMePresenter) return menuItems
        // The settle entry comes first, followed by KTV; its type, 8 or 9, is what handleBoxClick
        // and markAngelSettled check.
        if (isAngelFinish) {
            menuItems.add(LiveBoxItem(Integer.valueOf(R.drawable.icon_angel_settle), "已结算", 9))
        } else {
            menuItems.add(LiveBoxItem(Integer.valueOf(R.drawable.icon_angel_settle), "结算天使", 8))
        }
        menuItems.add(LiveBoxItem(Integer.valueOf(R.drawable.icon_ktv), "KTV", 2))
        return menuItems
    }
}
