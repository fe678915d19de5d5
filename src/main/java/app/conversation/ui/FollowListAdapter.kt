/*
 * Lists followed members as conversation rows from a fixed list, handling avatar effects, deletion
 * and exposure tracking. Avatar decorations and SVGA effects are bound when a row attaches, and
 * the effect view is hidden when it detaches. Deletion runs from showDeleteConfirm to
 * deleteConversation's network request and then to OnRemoveListener, with deleteEnabled allowing
 * only one request at a time. selectConversation instead passes the id to
 * requestDeleteConversation and clears the row's unread count. requestDeleteConversation and
 * trackExposure throw in this class, so the paths that call them need a subclass override.
 */
package app.conversation.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import toast.ToastUtil
import app.relation2.MessageConverter
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.FollowMember
import com.daltavia.ui.message.bean.v1.V1HttpConversationBean
import com.daltavia.utils.LiveStatusStyler
import com.daltavia.utils.LogUtils2
import common.IntUtils
import conversation.ConversationType
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import textutil.TextUtil
import ui.binding.ItemFollowMemberBinding
import util.ContextUtils
import util.StringUtils

open class FollowListAdapter(
    context: Context,
    val followList: List<FollowMember>,
    private val conversationType: String,
    private val listener: OnRemoveListener?,
) : BaseConversationAdapter(null, context) {
    /**
     * Holds the base class's simple name, not the subclass's, so logs and the SVGA scene tag read
     * msg_tab_BaseConversationAdapter.
     */
    private val tag: String = BaseConversationAdapter::class.java.simpleName
    /**
     * -1 means no row is selected. It is set by selectConversation.
     */
    var selectedPosition = -1
    /**
     * Cleared when a delete request starts and set again in either callback, so taps made while a
     * request is pending are dropped.
     */
    private var deleteEnabled = true
    var confirmDialog: CustomTextHintDialog? = null
    protected var stateTracker = LiveStatusStyler()

    interface OnRemoveListener {
        fun onRemoveConversation(conversationId: String, position: Int)
    }

    class FollowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Read on attach and detach, so it must be assigned before the holder is shown, or Kotlin
         * throws UninitializedPropertyAccessException.
         */
        lateinit var binding: ItemFollowMemberBinding
    }

    override fun getItemCount(): Int = followList.size

    override fun onViewAttachedToWindow(mholder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(mholder)
        // adapterPosition can be RecyclerView.NO_POSITION (-1) or lie past the end of followList;
        // such rows skip the avatar effect.
        val position = mholder.adapterPosition
        if (position < 0 || position >= followList.size) return
        if (mholder is FollowViewHolder) {
            bindAvatarEffect(mholder, position)
        }
    }

    override fun onViewDetachedFromWindow(mHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(mHolder)
        if (mHolder !is FollowViewHolder) return
        val binding = mHolder.binding
        // Hiding the SVGA view on detach means a recycled row starts without the previous effect
        // until bindAvatarEffect runs again.
        if (binding.stageAvatar != null) {
            val svgaView = binding.stageAvatar!!.svgaView
            svgaView?.visibility = View.GONE
        }
    }

    open fun requestDeleteConversation(conversationId: String) {
        throw NullPointerException()
    }

    protected fun deleteConversation(conversationId: String?, position: Int) {
        LogUtils2.d(tag, "deleteConversation :: conversationId = $conversationId, position = $position")
        // An empty id stops here with a toast, before the busy flag is touched.
        if (StringUtils.isEmpty(conversationId)) {
            ToastUtil.show(R.string.conversation_id_invalid)
            return
        }
        if (!deleteEnabled) {
            return
        }
        deleteEnabled = false
        ApiResultHandler.getAppealService().deleteChat(conversationId)
            .enqueue(object : Callback<V1HttpConversationBean> {
                override fun onResponse(
                    call: Call<V1HttpConversationBean>?,
                    response: Response<V1HttpConversationBean>?
                ) {
                    // The flag is restored before the context check, so the next delete is allowed
                    // even after the screen is gone.
                    deleteEnabled = true
                    if (!ContextUtils.isValid(getContext())) {
                        return
                    }
                    // On success the listener removes the row at the position captured when the
                    // dialog was built. Any other response goes to the shared error handler.
                    if (response != null && response.isSuccessful) {
                        listener?.onRemoveConversation(conversationId!!, position)
                    } else {
                        ApiResultHandler.handleResponse(getContext(), response)
                    }
                }

                override fun onFailure(call: Call<V1HttpConversationBean>?, t: Throwable) {
                    deleteEnabled = true
                    if (!ContextUtils.isValid(getContext())) {
                        return
                    }
                    ApiResultHandler.showExceptionToast(getContext(), "请求失败", t)
                }
            })
    }

    fun selectConversation(conversationId: String?, position: Int) {
        if (StringUtils.isEmpty(conversationId)) {
            ToastUtil.show(R.string.conversation_id_invalid)
            return
        }
        // The id is handed over before any state changes, so if that call throws, the selection
        // and unread count stay as they were.
        requestDeleteConversation(conversationId!!)
        selectedPosition = position
        // Only an in-range position is marked read. For example, position 3 in a list of 5 gets
        // unread_count 0 and is refreshed.
        if (position >= 0 && position < followList.size) {
            followList[position].setUnread_count(0)
            refreshItem(position)
        }
    }

    fun canDeleteConversation(): Boolean {
        val currentMember: CurrentMember = ExtCurrentMember.mine(getContext())
        // True only for the be-liked list type, and only when MessageConverter.checkMember accepts
        // the current member.
        return isBeLikedList() && MessageConverter.checkMember(currentMember)
    }

    private fun bindAvatarEffect(holder: FollowViewHolder, position: Int) {
        val binding = holder.binding
        val avatarView = binding.stageAvatar ?: return
        // Resetting the role first stops a recycled view from keeping another member's decoration
        // when this member has no member or brand data.
        avatarView.setStageAvatarRole(null)
        val member = followList[position].getMember() ?: return
        val brand = member.brand ?: return
        // With neither svga_name nor effect_url, the static decoration and medal suit are shown.
        // Otherwise the SVGA effect plays, and a null effect_url is passed as an empty string.
        if (TextUtil.isEmpty(brand.svga_name) && TextUtil.isEmpty(brand.effect_url)) {
            // 旧图片头像
            val svgaView = avatarView.svgaView
            svgaView?.visibility = View.GONE
            avatarView.setStageAvatarRole(brand.decorate)
            avatarView.setStageMedalSuit(brand.medal_suit)
            return
        }
        // 新svga头像
        val svgaView = avatarView.svgaView
        svgaView?.visibility = View.VISIBLE
        avatarView.svgaView?.playEffect({
            setName(brand.svga_name)
            setUrls(listOf(brand.effect_url ?: ""))
            setSceneTag("msg_tab_${this@FollowListAdapter.tag}")
        }, {
            // If the effect fails, the view falls back to the same static decoration and medal
            // suit.
            onError { _, _, _ ->
                avatarView.svgaView?.visibility = View.GONE
                avatarView.setStageAvatarRole(brand.decorate)
                avatarView.setStageMedalSuit(brand.medal_suit)
            }
        })
    }

    fun isBeLikedList(): Boolean {
        return conversationType == ConversationType.BE_LIKED_LIST.value
    }

    fun showDeleteConfirm(conversationId: String?, position: Int) {
        // While a dialog is on screen, further calls return, so confirmations do not stack.
        if (confirmDialog != null && confirmDialog!!.isShowing) {
            return
        }
        confirmDialog = CustomTextHintDialog(getContext())
            .setTitleText(getContext().getString(R.string.delete_conversation_title))
            .setContentText(getContext().getString(R.string.delete_conversation_content))
            .setNegativeText("否")
            .setPositiveText("是")
            .setOnClickListener(object : CustomTextHintDialog.ClickListener {
                override fun onPositiveClick(builder: CustomTextHintDialog) {
                    // Only the positive button deletes, using the position kept from when the
                    // dialog was created.
                    deleteConversation(conversationId, position)
                }

                override fun onNegativeClick(builder: CustomTextHintDialog) {
                }
            })
        if (confirmDialog != null) confirmDialog?.show()
    }

    override fun onItemExposure(index: Int?) {
        if (index != null && followList.indices.contains(index)) {
            val followMember = followList[index]
            var roomtType: String? = null
            val member = followMember.getMember()
            if (member != null) {
                val liveStatus = member.getLive_status()
                // A room type is set only for a member whose live status reports live. Any
                // unmatched mode, or a member who is not live, passes null to trackExposure.
                if (liveStatus != null && liveStatus.is_live()) {
                    val mode: Int? = followMember.getMember()?.getLive_status()?.getMode()
                    roomtType = when (mode) {
                        IntUtils.parseInt("110") -> "视频PK单人直播间"
                        IntUtils.parseInt("111") -> "语音PK单人直播间"
                        IntUtils.parseInt("113") -> "视频演播室"
                        2 -> "语音专属直播间"
                        1 -> "三方专属直播间"
                        0 -> "三方公开直播间"
                        else -> null
                    }
                }
            }
            trackExposure("曝光", followMember, roomtType)
        }
    }

    open fun trackExposure(operation: String?, followMember: FollowMember?, roomtType: String?) {
        throw NullPointerException()
    }
}
