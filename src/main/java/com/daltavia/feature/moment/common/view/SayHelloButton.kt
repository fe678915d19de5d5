/*
 * Shows a moment item's action button that either opens an existing conversation or sends a
 * greeting, depending on whether a usable conversation id is bound and on which A/B group the
 * presenter reports. Callers bind data through setView, and clicks then take one of three paths:
 * navigate to the conversation, broadcast a SayHelloClickEvent (group B), or ask the presenter
 * directly (group C). The presenter answers through notifyButtonWithChanged, which calls the
 * optional callback and broadcasts a SayHelloApiEvent. Every button registered on EventBus while
 * attached receives that event and switches to the send-message icon if it shows the same member.
 * In group B, a SayHelloApiEvent that matches this button's click time, moment id and position
 * makes this button send the request.
 */
package com.daltavia.feature.moment.common.view

import bus.EventBus
import router.Router
import res.IconResources
import app.account.AccountInfoManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.data.account.bean.BaseMemberBean
import com.daltavia.feature.moment.common.bean.SayHelloResponse
import com.daltavia.feature.moment.common.databinding.SayHelloButtonBinding
import contract.SayHelloPresenter
import contract.SayHelloView
import event.SayHelloApiEvent
import event.SayHelloClickEvent
import io.AliPayRepository
import util.StringUtils
import presenter.SayHelloPresenterImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import log.Logger2

class SayHelloButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), SayHelloView {
    private var mBinding: SayHelloButtonBinding? = null
    private val TAG = SayHelloButton::class.java.simpleName
    /**
     * Read once at construction, so mIsSelfMoment compares against the account as it was when this
     * view was created.
     */
    private val mCurrentMember = AccountInfoManager.instance.getMember()
    /**
     * The presenter gets this view, and its results come back through notifyButtonWithChanged.
     */
    private val mPresenter: SayHelloPresenter = SayHelloPresenterImpl(this, AliPayRepository())
    private var mMomentId: String? = null
    private var mConversationId: String? = null
    private var mMember: BaseMemberBean? = null
    /**
     * -1 means not yet bound; the group-B match requires mPosition >= 0, so an unbound button
     * never sends a request.
     */
    private var mPosition = -1
    /**
     * Stays -1 until a group-B click stamps it; receiveEventMomentSayHelloApi compares it with
     * event.sayHelloTime, so only the button that raised the click answers.
     */
    private var mSayHelloEventTime = -1L
    private var mCallback: ((memberId: String?, conversationId: String?, position: Int) -> Unit)? = null

    init {
        // Runs after the property initializers, so mPresenter already exists when initView reads
        // mInABGroup.
        mBinding = SayHelloButtonBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initListener()
    }

    private fun handleClickSayHelloWithB() {
        Logger2.i(TAG, "handleClickSayHelloWithB ::")
        // The same millisecond value goes into the event and stays in this field, and a returning
        // SayHelloApiEvent must carry it back to be matched here.
        mSayHelloEventTime = System.currentTimeMillis()
        EventBus.post(
            SayHelloClickEvent(
                mMomentId,
                mMember?.id,
                mConversationId,
                mPosition,
                mMember?.avatar_url,
                mMember?.sex ?: 0,
                mSayHelloEventTime
            )
        )
    }

    private fun handleClickSayHelloWithC() {
        Logger2.i(TAG, "handleClickSayHelloWithC ::")
        // source 2 and isToConversation = true make a usable response navigate straight into the
        // conversation in notifyButtonWithChanged.
        mPresenter.requestSayHello(mMember?.id, source = 2, isToConversation = true)
    }

    private fun handleClickSendMsg() {
        Router.navigate("/message/conversation", Pair("conversation_id", mConversationId))
    }

    private fun initListener() {
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // First match wins: a bound conversation always opens it, then group B, then group
                // C. With no conversation and neither group, a click does nothing.
                when {
                    mIsSendMsg -> {
                        handleClickSendMsg()
                    }
                    mPresenter.isAbGroup(group = "B") -> {
                        handleClickSayHelloWithB()
                    }
                    mPresenter.isAbGroup(group = "C") -> {
                        handleClickSayHelloWithC()
                    }
                }
            }
        })
    }

    private fun initView() {
        // Hides the button outside groups B and C, but setView later sets visibility only from
        // mIsSelfMoment, which replaces this value.
        visibility = if (mInABGroup) View.VISIBLE else View.GONE
    }

    override fun notifyButtonWithChanged(data: SayHelloResponse?, isToConversation: Boolean) {
        if (data == null) {
            return
        }
        // Runs before the conversation id is checked, so the callback also receives an empty id or
        // "0".
        mCallback?.let { it.invoke(mMember?.id, data.conversation_id, mPosition) }
        // For example, conversation_id "0" skips both navigation and the broadcast, while "123"
        // posts the event and navigates only when isToConversation is true.
        if (!StringUtils.isEmpty(data.conversation_id) && data.conversation_id != "0") {
            if (isToConversation) {
                Router.navigate("/message/conversation", Pair("conversation_id", data.conversation_id))
            }
            EventBus.post(
                SayHelloApiEvent(
                    memberId = mMember?.id,
                    conversationId = data.conversation_id
                )
            )
        }
    }

    /**
     * Returns this so it can be chained after setView.
     */
    fun setSayHelloButtonCallback(callback: (memberId: String?, conversationId: String?, position: Int) -> Unit): SayHelloButton {
        mCallback = callback
        return this
    }

    val mInABGroup: Boolean
        get() = mPresenter.isAbGroup(group = "B") || mPresenter.isAbGroup(
            group = "C"
        )

    private val mIsSendMsg: Boolean
        get() = !StringUtils.isEmpty(mConversationId) && mConversationId != "0"

    private val mIsSelfMoment: Boolean
        get() = mMember?.id != null && mMember?.id == mCurrentMember?.id

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEventMomentSayHelloApi(event: SayHelloApiEvent) {
        Logger2.i(
            TAG,
            "receiveEventMomentSayHelloApi :: momentId = ${event.momentId}, " +
                    "mMomentId = ${mMomentId}, position = ${event.position}, mPosition = ${mPosition}, " +
                    "memberId = ${event.memberId}, mMemberId = ${mMember?.id}, sayHelloTime = ${event.sayHelloTime}, " +
                    "mSayHelloEventTime = ${mSayHelloEventTime}, conversationId = ${event.conversationId}"
        )
        // The first branch rebinds every attached button that shows this member, so several
        // moments by one person all switch to the send icon. The second branch only applies to the
        // exact button whose group-B click carried the same time, moment and position.
        when {
            !StringUtils.isEmpty(event.conversationId) &&
                    event.conversationId != "0" && event.memberId == mMember?.id -> {
                setView(mMomentId, mMember, event.conversationId, mPosition)
            }
            mSayHelloEventTime == event.sayHelloTime &&
                    mMomentId == event.momentId &&
                    mPosition >= 0 &&
                    event.position == mPosition -> {
                // Uses the presenter's default arguments, unlike the group-C path, which passes
                // source and isToConversation.
                mPresenter.requestSayHello(mMember?.id)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering only while attached keeps detached views in a recycled list from reacting to
        // events.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    fun setView(momentId: String?, member: BaseMemberBean?, conversationId: String?, position: Int): SayHelloButton {
        mMomentId = momentId
        mMember = member
        mConversationId = conversationId
        mPosition = position
        // The fields are assigned above before mIsSendMsg is read, because it is derived from
        // mConversationId.
        Logger2.i(TAG, "setView :: mIsSendMsg = $mIsSendMsg")
        mBinding?.sayHelloBt?.setImageResource(
            if (mIsSendMsg) IconResources.sendIcon else IconResources.helloIcon
        )
        visibility = if (mIsSelfMoment) View.GONE else View.VISIBLE
        return this
    }
}
