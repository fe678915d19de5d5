/*
 * Shows two bottom-sheet dialogs on the message detail screen when a GiftMsgShadowEvent is posted:
 * a super-like prompt and a gift thanks prompt. The shadow listens on EventBus between onCreate
 * and onDestroy, and action routes each event by its mAction. On the super-like path it asks
 * RelationshipButtonManager for the relation with the conversation's member, and opens the dialog
 * only for strangers when the remote config is present. Buttons in both dialogs call
 * sendFriendAnswer, and FriendAnswerCallback then dismisses the dialog or reports the error. Two
 * showing flags, cleared in the dismiss listeners, stop dialogs from stacking.
 */
package com.daltavia.ui.message.detail.msglist.adapter.gift

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.api.ApiResultHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.friend.RelationSyncManager
import com.daltavia.ui.friend.RelationshipButtonManager
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.bean.SuperLikeDialogConfig
import com.daltavia.ui.message.detail.BaseMessageUI
import com.daltavia.ui.message.detail.BaseShadow
import com.daltavia.utils.ConfigManager
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LogUtils2
import com.daltavia.view.common.CustomLoadingButton
import util.ContextUtils
import util.StringUtils
import databinding.SuperLikeDialogBinding
import databinding.ThanksDialogBinding
import eventbus.EventBus
import live.gift.scene.LoggerProvider
import me.daltavia.R
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import toast.ToastUtil
import zj.SensorsTracker
import message.conversation.MessageViewModel

class GiftMessageShadow(host: BaseMessageUI) : BaseShadow<BaseMessageUI>(host) {
    private val logTag = GiftMessageShadow::class.java.simpleName
    // 关系按钮管理器
    private val relationshipButtonManager = RelationshipButtonManager(host)
    /**
     * These are assigned only when the super-like dialog is built, so until then setButtonsEnabled
     * does nothing.
     */
    private var cancelButton: TextView? = null
    private var acceptButton: TextView? = null

    // 标志变量，防止重复弹窗
    private var thanksDialogShowing = false
    /**
     * This is set before the relation lookup starts, not only when the dialog shows, so repeat
     * events are dropped while the lookup is pending.
     */
    private var superLikeDialogShowing = false

    private val handledMessageIds = mutableSetOf<String>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registration here and unregistration in onDestroy limit event delivery to the host's
        // created lifetime.
        EventBus.register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.unregister(this)
    }

    @Subscribe
    fun action(event: GiftMsgShadowEvent) {
        // Events with a null or unknown action are ignored.
        if (event.mAction == GiftMsgShadowEvent.GIFT_SUPER_LIKE_DIALOG) {
            handleSuperLikeEvent(event)
        } else if (event.mAction == GiftMsgShadowEvent.GIFT_THANKS_DIALOG) {
            showExpressThanksDialog(event)
        }
    }


    private fun handleSuperLikeEvent(event: GiftMsgShadowEvent) {
        // 如果弹窗已经在显示中，不再处理新的事件
        if (superLikeDialogShowing) {
            return
        }
        superLikeDialogShowing = true
        val targetMember = host.mViewModel?.member
        LoggerProvider.logger.i(logTag, "handle :: targetId = ${targetMember?.id}")
        val targetId = targetMember?.id
        relationshipButtonManager.bindRelation(targetId, object : RelationshipButtonManager.RelationshipCallback() {
            override fun onRelationship(relationship: RelationshipStatus?, button: CustomLoadingButton?, what: Int): Boolean {
                LoggerProvider.logger.i(logTag, "handle :: relationship = $relationship")
                // The dialog appears only when the relation is known and is neither friend nor
                // follow, so a null relationship shows nothing.
                if (relationship != null && !relationship.checkRelation(RelationshipStatus.Relation.FRIEND) && !relationship.checkRelation(RelationshipStatus.Relation.FOLLOW)) {
                    // 获取配置
                    val config = ConfigManager.getConfigurationModel()?.configurationAdded?.super_like_alert_config
                    if (config != null) {
                        // 显示弹窗
                        showSuperLikeDialog(config, targetMember)
                    } else {
                        superLikeDialogShowing = false
                    }
                    // This logs true when the config is missing.
                    LoggerProvider.logger.i(logTag, "handle :: config = ${config == null}")
                } else {
                    superLikeDialogShowing = false
                }
                // The base callback's result is kept, so the relation button keeps its default
                // handling.
                return super.onRelationship(relationship, button, what)
            }
        })

    }

    private fun showExpressThanksDialog(event: GiftMsgShadowEvent) {
        // The host screen serves as the Context for the dialog and the image load.
        val context = host
        // 确保context有效且没有弹窗正在显示
        if (!ContextUtils.isValid(context) || thanksDialogShowing) {
            return
        }
        LogUtils2.d(logTag, "handle showExpressThanksDialog")
        val dialogBinding = ThanksDialogBinding.inflate(LayoutInflater.from(context))
        val bottomSheet = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        bottomSheet.setCancelable(true)
        val contentView = dialogBinding.root
        bottomSheet.setContentView(contentView)
        dialogBinding.closeButton.setOnClickListener {
            bottomSheet.dismiss()
        }
        val imageBuilder = ImageLoader.getInstance()
        val url = event.mGiftIconUrl
        imageBuilder.load(context, dialogBinding.giftImage, url, R.drawable.gift_placeholder)
        val result = "爱情总是要有人跨出第一步%期待你的回复～"

        // The template must split on "%" into exactly a title and a subtitle, or the method
        // returns without showing anything.
        val parts = result.split("%").toTypedArray()

        if (parts.size != 2) {
            return
        }

        dialogBinding.titleText.setText(parts[0])
        dialogBinding.subtitleText.setText(parts[1])

        // This sends a "refuse" answer with an empty target and closes the sheet at once, without
        // waiting for the response.
        dialogBinding.thanksButton.setOnClickListener {
            ToastUtil.show("收下并感谢")
            sendFriendAnswer("refuse", "", bottomSheet)
            bottomSheet.dismiss()
        }

        // 添加关闭监听器重置状态
        bottomSheet.setOnDismissListener {
            thanksDialogShowing = false
        }
        bottomSheet.show()
        // The flag is set after show and cleared by the dismiss listener above, so one thanks
        // sheet is open at a time.
        thanksDialogShowing = true
    }

    /**
     * When there is no current config or its conversation id is empty, the method returns without
     * a request and the dialog stays open. The sheet is passed on so the callback can dismiss it
     * on success.
     */
    private fun sendFriendAnswer(scene_type: String, target_id: String?, bottomSheet: BottomSheetDialog) {
        val viewModel: MessageViewModel? = host.mViewModel

        val friendConversation = viewModel?.getCurrentConfig()
        val friendConversationId: String?
        if (friendConversation == null || StringUtils.isEmpty(friendConversation.conversationId)) {
            setButtonsEnabled(true)
            return
        }

        friendConversationId = friendConversation.conversationId
        ApiResultHandler.getAppealService().friendAnswer(friendConversationId, scene_type, target_id) // 发送参数化请求
            .enqueue(FriendAnswerCallback(bottomSheet, scene_type, target_id, friendConversationId, this))
    }

    // 按钮状态更新
    private fun setButtonsEnabled(isEnabled: Boolean) {
        // Only the super-like dialog's buttons are affected, since the thanks dialog never assigns
        // these fields.
        cancelButton?.isEnabled = isEnabled
        acceptButton?.isEnabled = isEnabled
    }

    /**
     * The callback keeps the request's parameters so the error path can rebuild the endpoint and
     * params for ApiResultHandler, and it keeps the shadow so it can re-enable the buttons.
     */
    private class FriendAnswerCallback(
        private val dialog: BottomSheetDialog?,
        private val sceneType: String,
        private val targetId: String?,
        private val conversationId: String?,
        private val shadow: GiftMessageShadow
    ) : Callback<ApiResult?> {
        override fun onResponse(call: Call<ApiResult?>, response: Response<ApiResult?>) {
            // When se() is true the sheet is dismissed, and for "accept" the relation with
            // targetId is checked again through RelationSyncManager.
            if (response.isSuccessful) {
                // 成功处理
                dialog?.dismiss()
                if ("accept" == this.sceneType) {
                    RelationSyncManager.checkRelation(this.targetId)
                }
            } else {
                // 错误处理
                val endpoint = "/v3/relation/" + this.conversationId + "/friend_answer"
                val paramsError = mapOf(
                    "scene_type" to this.sceneType,
                    "target_id" to this.targetId
                )
                ApiResultHandler.requestWithoutRoom(shadow.host as Context, response, endpoint, paramsError)
                shadow.setButtonsEnabled(true) // 错误后启用按钮
            }
        }

        override fun onFailure(call: Call<ApiResult?>, t: Throwable) {
            // This shows an error toast and re-enables the buttons so the user can try again.
            ApiResultHandler.showExceptionToast(shadow.host as Context, "请求错误", t)
            shadow.setButtonsEnabled(true) // 失败后启用按钮
        }
    }

    private fun showSuperLikeDialog(config: SuperLikeDialogConfig, targetMember: V2Member?) {
        if (!ContextUtils.isValid(host)) {
            return
        }
        val dialogBinding = SuperLikeDialogBinding.inflate(LayoutInflater.from(host))
        val bottomSheet = BottomSheetDialog(host, R.style.BottomSheetDialogTheme)
        // Touches outside the sheet do not close it, which leaves the cancel and accept buttons as
        // the way to answer.
        bottomSheet.setCanceledOnTouchOutside(false)
        bottomSheet.setContentView(dialogBinding.root)
        //icon
        ImageLoader.getInstance().load(host, dialogBinding.avatarImage, targetMember?.avatar_url, R.drawable.avatar_placeholder)
        //title
        dialogBinding.contentText.text = config.content
        //取消按钮
        cancelButton = dialogBinding.cancelButton
        // The buttons are kept in fields so that FriendAnswerCallback can re-enable them after an
        // error.
        acceptButton = dialogBinding.acceptButton
        cancelButton?.text = config.cancel


        //接受按钮
        acceptButton?.text = config.accept

        cancelButton?.setOnClickListener {
            // Both buttons stay disabled while a request is pending, which blocks duplicate
            // answers.
            setButtonsEnabled(false)
            sendFriendAnswer("refuse", "", bottomSheet)
        }
        acceptButton?.setOnClickListener {
            //埋点
            //超级喜欢接受
            SensorsTracker.track(
                "超级喜欢弹窗"
            )
            // Accept sends the member's id as target, while refuse sends an empty string.
            setButtonsEnabled(false)
            sendFriendAnswer("accept", targetMember?.id, bottomSheet)
        }
        bottomSheet.setOnDismissListener {
            // This frees the next super-like event to start a new relation lookup.
            superLikeDialogShowing = false
        }
        bottomSheet.show()
        superLikeDialogShowing = true
    }
}
