/*
 * Shows a bottom dialog that invites the user to follow a member, or to send them a friend
 * request. The companion's showWithRequest checks the relationship first and uses the shared
 * mRequestEnd flag so that only one check runs at a time. When the answer says a follow button
 * should show, it waits two minutes, then builds the dialog with buttonType 0, shows it and passes
 * it to the caller. Once shown, the dialog inflates its binding, fills the avatar, name and hint,
 * and sends the button click to a follow or friend request. Each click and exposure is also
 * reported to the analytics tracker.
 */
package com.daltavia.ui.live.group.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.daltavia.base.sensors.model.SensorsJsonObject
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.ui.base.view.CustomBottomDialog
import com.daltavia.ui.friend.RelationshipButtonManager
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LogUtil
import com.daltavia.utils.PreferenceUtils
import com.daltavia.view.common.CustomLoadingButton
import java.lang.ref.WeakReference
import android.text.Html
import util.StringUtils
import commonutil.DateUtils
import common.NetworkUtils
import me.daltavia.R
import databinding.MicFollowHintBinding
import relation.FollowScene
import zj.SensorsTracker

/**
 * buttonType 1 means the friend request path; any other value means the follow path.
 */
class MicFollowHintDialog(
    private val mContext: Context,
    private val target: V2Member?,
    private val buttonType: Int
) :
    CustomBottomDialog(mContext) {

    /**
     * Created in onCreate; until then the ?. calls in postFollow and postSuperLike do nothing.
     */
    private var mRelationshipManager: RelationshipButtonManager? = null
    /**
     * Assigned in onBindContentView; initView reads it, so reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MicFollowHintBinding

    companion object {
        private val TAG: String = MicFollowHintDialog::class.java.simpleName
        /**
         * Shared by every caller; it is false while a relationship check is in flight and true
         * again once its result arrives.
         */
        var mRequestEnd = true
        fun showWithRequest(
            context: Context,
            target: V2Member?,
            roomId: String?,
            onSuccess: (dialog: MicFollowHintDialog) -> Unit
        ) {
            // A second call during a pending check is dropped, so only one delayed dialog is
            // scheduled per check.
            if (mRequestEnd == false) {
                return
            }

            // A null or empty id returns before the flag is touched, so later calls are not
            // blocked.
            if (StringUtils.isEmpty(target?.id)) {
                return
            }

            // Set before the asynchronous check starts; FollowRequestCallback clears it.
            mRequestEnd = false
            LogUtil.i(
                TAG,
                "showDialogWithRequest :: targetId = ${target?.id}"
            )

            // A separate manager is used here because no dialog exists yet.
            RelationshipButtonManager(
                context
            ).checkRelationship(
                target?.id,
                FollowRequestCallback(
                    context,
                    target,
                    onSuccess,
                    roomId
                )
            )
        }

        /**
         * Runs on the main thread after the delay and creates the dialog only if the context is
         * still around.
         */
        class DelayedDialogShower(
            context: Context,
            val target: V2Member?,
            onSuccess: (dialog: MicFollowHintDialog) -> Unit
        ) : Runnable {

            /**
             * A weak reference means the delayed runnable does not keep the context alive during
             * the wait; the callback is also held strongly so that it is still there to call.
             */
            val contextRef = WeakReference(context)
            private val callback = onSuccess

            override fun run() {
                contextRef.get()?.apply {
                    // Skips showing when the context is no longer valid, for example after its
                    // screen has gone.
                    if (NetworkUtils.isContextValid(this)) {
                        // Always opens with buttonType 0, so this path always ends in a follow
                        // request.
                        MicFollowHintDialog(
                            contextRef.get()!!,
                            target,
                            0
                        ).apply {
                            show()
                            // The callback gets the dialog after show().
                            callback.invoke(this)
                        }
                    }
                }
            }

        }

        /**
         * Receives the relationship check result and decides whether to schedule the dialog.
         */
        class FollowRequestCallback(
            val context: Context,
            val target: V2Member?,
            val onSuccess: (dialog: MicFollowHintDialog) -> Unit,
            val roomId: String?
        ) : RelationshipButtonManager.OperationListener() {
            override fun onRelationshipLoaded(
                relationship: RelationshipStatus?,
                button: CustomLoadingButton?,
                buttonType: Int
            ): Boolean {
                // Cleared first, whatever the result, so the next showWithRequest call is
                // accepted.
                mRequestEnd = true
                // 关注
                if (relationship?.showFollow() == true) {
                    // 120000 ms is two minutes; no reference to the runnable is kept, so it cannot
                    // be cancelled from here.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DelayedDialogShower(
                            context,
                            target,
                            onSuccess
                        ),
                        // 120s 后
                        120000
                    )
                    // 记录当日展示时间
                    PreferenceUtils.putString(
                        context,
                        "mic_follow_today_show",
                        "${DateUtils.today()}_$roomId"
                    )
                }

                // The base class still handles the result after the extra work above.
                return super.onRelationshipLoaded(
                    relationship,
                    button,
                    buttonType
                )

            }
        }
    }

    /**
     * Inflates the layout and keeps the binding for the init methods.
     */
    override fun onBindContentView(): View {
        binding = MicFollowHintBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before the click handlers run postFollow or postSuperLike.
        mRelationshipManager = RelationshipButtonManager(mContext)
        initView()
        // 神策
        SensorsTracker.EventTracker.track(
            "common_popup_expose",
            SensorsJsonObject.build()
                .put("common_popup_type", "小队引导关注")
        )

    }

    /**
     * Avatar and name come first, then the button text, then the click listener.
     */
    private fun initView() {
        initAvatarAndName()
        initButtonView()
        initListener()
    }

    /**
     * With a null target the nickname is empty and the hint uses 她, because only a true isMale()
     * picks 他.
     */
    private fun initAvatarAndName() {
        // 头像
        if (!StringUtils.isEmpty(target?.avatar_url)) {
            // An empty URL skips the load, and the layout's default image stays.
            ImageLoader.getInstance().load(
                mContext,
                binding.avatarImage,
                target?.avatar_url,
                R.drawable.db
            )
        }
        // 昵称
        binding.nicknameText.text = target?.nickname ?: ""

        // 引导语
        binding.hintText.text = mContext.getString(
            R.string.stringId2131952286,
            if (target?.isMale() == true) "他" else "她"
        )
    }

    /**
     *  1: 超级喜欢
     *  其他: 关注
     */
    private fun initButtonView() {
        // Only type 1 changes the text; other types keep the label from the layout.
        when (buttonType) {
            1 -> {
                val model: ConfigurationModel? = PreferenceUtils.getConfig(context)
                // A rose count of 3 fills the HTML format string with 3, while a count of 0 or a
                // missing config uses the plain string.
                binding.actionButton.text = if ((model?.friend_request_rose_count ?: 0) > 0) {
                    Html.fromHtml(context.getString(R.string.stringId2131951842, model!!.friend_request_rose_count), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    context.getString(R.string.stringId2131954291)
                }
            }
        }
    }

    private fun initListener() {
        // Drops rapid repeat taps so only one request goes out.
        binding.actionButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                when (buttonType) {
                    1 -> postSuperLike()
                    else -> postFollow()
                }
            }

        })
    }

    /**
     * The dialog dismisses only on a successful follow result; on failure it stays open for
     * another try.
     */
    private fun postFollow() {
        mRelationshipManager?.follow(
            target?.id,
            FollowScene.Type.SMALL_TEAM_ROOM,
            object : RelationshipButtonManager.OperationListener() {
                override fun onOperationResult(
                    status: Int,
                    result: Any?,
                    resultType: Int
                ): Boolean {
                    // Both the result type and the status must match, so results of other
                    // operations do not close the dialog.
                    if (resultType == RelationshipButtonManager.Companion.resultTypeFollow() && status == RelationshipButtonManager.Companion.statusSuccess()) {
                        dismiss()
                    }
                    return super.onOperationResult(status, result, resultType)
                }
            })
        // 神策
        SensorsTracker.EventTracker.track(
            "common_popup_click",
            SensorsJsonObject.build()
                .put("common_popup_type", "小队引导关注")
                .put("common_popup_button_content", "关注")
        )
    }

    /**
     * Sends a friend request with a fixed source tag and the current page, then reports the click
     * as 加好友.
     */
    private fun postSuperLike() {
        mRelationshipManager?.requestFriend(
            target?.id,
            "click_request_friend%small_team_room",
            SensorsTracker.EventTracker.currentPage(),
            object : RelationshipButtonManager.OperationListener() {
                override fun onOperationResult(
                    status: Int,
                    result: Any?,
                    resultType: Int
                ): Boolean {
                    // Closes only on a successful friend request result, in the same way as the
                    // follow path.
                    if (resultType == RelationshipButtonManager.Companion.resultTypeFriendRequest() && status == RelationshipButtonManager.Companion.statusSuccess()) {
                        dismiss()
                    }
                    return super.onOperationResult(status, result, resultType)
                }
            }
        )


        // 神策
        SensorsTracker.EventTracker.track(
            "common_popup_click",
            SensorsJsonObject.build()
                .put("common_popup_type", "小队引导关注")
                .put("common_popup_button_content", "加好友")
        )
    }
}
