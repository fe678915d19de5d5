/*
 * Binds a hint-card message row by showing one of two hint-card layouts, or neither, as
 * VestAppUtils decides. The shown layout gets the bean's hint card, conversation, sender flag and
 * bosom-friend detail, and a null mIsMeSend counts as false. bind() does a full pass that sets
 * visibility and logs its inputs. bindPayload() refreshes only the card content for the
 * "mHintCard" payload and leaves visibility as bind() set it.
 */
package app.message.hintcard

import android.view.View
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.message.bean.MessageUIBean
import com.daltavia.ui.message.detail.adapter.MessageViewHolderBase
import com.daltavia.utils.VestAppUtils
import holder.BindableViewHolder
import app.delegate.AppDelegate
import live.gift.scene.LoggerProvider
import me.daltavia.databinding.UiLayoutItemHintCardBinding
import me.daltavia.databinding.UiPartLayoutDateTimeBinding

class HintCardViewHolder(val mBinding: UiLayoutItemHintCardBinding) :
    MessageViewHolderBase(mBinding.root),
    BindableViewHolder<MessageUIBean> {
    private val TAG = HintCardViewHolder::class.java.simpleName

    /**
     * Returning null means this holder provides no date-time binding.
     */
    override fun getDateTimeBinding(): UiPartLayoutDateTimeBinding? {
        return null
    }

    override fun bind(data: MessageUIBean) {
        val currentUser = ExtCurrentMember.mine(AppDelegate.getAppContext())

        // Both flags only feed the log line below and never affect the layout.
        val sourceParam = data.mConversation?.conversationSource == 37
        val sexParam = currentUser.sex == 0

        val vestAppUtils = VestAppUtils
        // The hide check takes priority over the style check. Otherwise the vest layout is used
        // when a hint-card style exists, and the default layout is used when it does not.
        if (vestAppUtils.shouldHideHintCard()) {
            mBinding.layoutHintCardVest.visibility = View.GONE
            mBinding.layoutHintCard.visibility = View.GONE
        } else if (vestAppUtils.hasHintCardStyle()) {
            mBinding.layoutHintCardVest.visibility = View.VISIBLE
            mBinding.layoutHintCard.visibility = View.GONE
            mBinding.layoutHintCardVest.setHintCard(
                data.mHintCard,
                data.mConversation,
                data.mIsMeSend ?: false,
                data.mBosomFriendDetail
            )
        } else {
            mBinding.layoutHintCardVest.visibility = View.GONE
            mBinding.layoutHintCard.visibility = View.VISIBLE
            mBinding.layoutHintCard.setHintCard(
                data.mHintCard,
                data.mConversation,
                data.mIsMeSend ?: false,
                data.mBosomFriendDetail
            )
        }

        LoggerProvider.getLogger()
            .i(TAG, "bind :: sourceParam=" + sourceParam + ",sexParam=" + sexParam + ",isMeSend=" + data.mIsMeSend + ",hintCardUiStyle=" + vestAppUtils.getFlavorConfig()?.msg?.hintCardUiStyle)
    }

    override fun bindPayload(payload: String, data: MessageUIBean) {
        super.bindPayload(payload, data)
        if (payload == "mHintCard") {
            val hasHintCardStyle = VestAppUtils.hasHintCardStyle()
            // Chooses the layout with the same style check as bind(), but skips the hide check and
            // the visibility changes. It therefore relies on bind() having run first.
            if (hasHintCardStyle) {
                mBinding.layoutHintCardVest.setHintCard(
                    data.mHintCard,
                    data.mConversation,
                    data.mIsMeSend ?: false,
                    data.mBosomFriendDetail
                )
            } else {
                mBinding.layoutHintCard.setHintCard(
                    data.mHintCard,
                    data.mConversation,
                    data.mIsMeSend ?: false,
                    data.mBosomFriendDetail
                )
            }
        }
    }
}
