/*
 * Shows three verification entries (phone binding, real-name and real avatar) and picks one of
 * seven inflated layouts from the flavor's auth config uiStyle. The host calls setView with a
 * V2Member, which stores it in mMember and repaints each item's title, description, icon and
 * button. setButtonStyle restyles each button according to uiStyle, and setItemBackground tints
 * the item containers. Clicks go through onClick to handlers that read the same mMember and then
 * show a toast, open PhoneAuthActivity or launch an AuthDialogLauncher flow. Until setView runs,
 * mMember is null and every item reads as unverified.
 */
package com.galtenix.auth

import scene.AuthScene
import auth.AuthStatus
import feature.GiftSendOptions
import app.api.ApiResultHandler
import toast.ToastUtil
import util.ContextUtils
import common.DensityUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import authdialog.AuthDialogLauncher
import zj.SensorsTracker

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.obrovan.core.uikit.view.stateview.StateRelativeLayout
import com.obrovan.core.uikit.view.stateview.StateTextView
import com.obrovan.vest_config.auth.VestAppAuthConfig
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.ui.login.PhoneAuthActivity
import com.daltavia.ui.me.bean.CheckMeStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.view.MemberRewardView
import com.daltavia.ui.me.view.UploadAvatarDialog
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils

import me.daltavia.R

class VestAuthLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener, MemberRewardView {

    /**
     * These are found by id after inflation and may be null if the chosen style's layout lacks
     * that id, so every use of them is null-safe.
     */
    private var itemPhoneView: View? = null
    private var itemVideoView: View? = null
    private var itemNameView: View? = null

    /**
     * Holds the member last passed to setView and is null before that. While it is null, all items
     * show the unverified state and intentAuthPhone sends no phone extra.
     */
    private var mMember: V2Member? = null

    /**
     * Fixed at construction; setButtonStyle, setItemBackground and setRewardIcon all branch on it
     * later.
     */
    private val uiStyle: Int

    init {
        val appFlavorConfig = VestAppUtils.getFlavorConfig()
        val authConfig: VestAppAuthConfig? = appFlavorConfig?.auth
        // A missing flavor config or auth block falls back to style 1. An unknown value such as 9
        // also inflates style 1 below, but uiStyle keeps 9, so setButtonStyle and
        // setItemBackground then change nothing.
        uiStyle = authConfig?.uiStyle ?: 1
        val layoutId: Int = when (uiStyle) {
            1 -> R.layout.vest_auth_layout_style1
            2 -> R.layout.vest_auth_layout_style2
            3 -> R.layout.vest_auth_layout_style3
            4 -> R.layout.vest_auth_layout_style4
            5 -> R.layout.vest_auth_layout_style5
            6 -> R.layout.vest_auth_layout_style6
            7 -> R.layout.vest_auth_layout_style7
            else -> R.layout.vest_auth_layout_style1
        }
        // Passing this as the root attaches the inflated views as children, so initViews must run
        // after this line for findViewById to find the items.
        inflate(context, layoutId, this)
        initViews()
    }

    /**
     * Asks the appeal service for the member's review status asynchronously. A nonzero avatar
     * value only shows a toast. Zero launches the FV_BIO_ONLY dialog with realnameFace false. An
     * unsuccessful HTTP response does nothing.
     */
    private fun checkAvatarStatus() {
        ApiResultHandler.getAppealService().getMemberCheckingStatus()
            .enqueue(object : Callback<CheckMeStatus?> {
                override fun onResponse(
                    call: Call<CheckMeStatus?>,
                    response: Response<CheckMeStatus?>
                ) {
                    if (response.isSuccessful) {
                        val status = response.body()
                        if (status!!.avatar != 0) {
                            ToastUtil.showToast("头像审核中")
                        } else {
                            AuthDialogLauncher.launch(
                                context, AuthScene.FV_BIO_ONLY,
                                realnameFace = false, 1
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<CheckMeStatus?>, throwable: Throwable) {
                    // The failure toast is skipped whenever ContextUtils.isValid rejects the
                    // view's context.
                    if (!ContextUtils.isValid(context)) return
                    ApiResultHandler.showExceptionToast(context, "请求失败", throwable)
                }
            })
    }

    /**
     * This layout is the click listener for all three items, and onClick tells them apart by view
     * id.
     */
    private fun initViews() {
        itemPhoneView = findViewById(R.id.item_phone_auth)
        itemVideoView = findViewById(R.id.item_video_auth)
        itemNameView = findViewById(R.id.item_name_auth)
        itemPhoneView?.setOnClickListener(this)
        itemVideoView?.setOnClickListener(this)
        itemNameView?.setOnClickListener(this)
    }

    private fun intentAuthID() {
        if (mMember?.zhima_auth == AuthStatus.PASS) {
            ToastUtil.showToast("已认证")
        } else {
            val config: ConfigurationModel? = PreferenceUtils.getConfig(context)
            // Defaults to true when no configuration is cached or its realname_face field is null.
            val realnameFace = config?.realname_face ?: true
            AuthDialogLauncher.launch(
                context, AuthScene.RP_BIO_ONLY,
                realnameFace = realnameFace
            )
        }
    }

    /**
     * The phone extra is added only when a member exists, and its value can still be null if that
     * member has no phone.
     */
    private fun intentAuthPhone() {
        val intent = Intent()
        intent.setClass(context, PhoneAuthActivity::class.java)
        if (mMember != null) {
            intent.putExtra("validated_phone", mMember?.phone)
        }
        context.startActivity(intent)
    }

    private fun intentAuthVideo() {
        // An avatar URL containing "/default/" opens the upload dialog and returns before any
        // status check. Otherwise "checking" and "avaliable" end in toasts, and any other status,
        // including null, falls through to checkAvatarStatus.
        if (mMember?.avatar_url != null && mMember?.avatar_url!!
                .contains("/default/")
        ) {
            showUploadAvatarDialog()
            return
        }
        val status = mMember?.video_auth?.status
        if (status == "checking") {
            ToastUtil.showToast("审核中")
        } else if (mMember?.video_auth?.status == "avaliable") {
            ToastUtil.showToast("已认证")
        } else {
            checkAvatarStatus()
        }
    }

    /**
     * Restyles a verification button for the current uiStyle. The type argument only matters in
     * styles 1 and 3, where an unknown type gets the phone colour. Style 6 and unrecognised styles
     * leave the button untouched. Colour changes apply only to a StateTextView, while alpha and
     * layout changes apply to any view.
     */
    private fun setButtonStyle(button: View?, isAuthed: Boolean, type: String) {
        if (button == null) return
        
        when (uiStyle) {
            1, 3 -> {
                // Style 1 & 3: Tag background colors
                val bgColor = if (isAuthed) {
                    when (type) {
                        "phone" -> "#B6E2B6" // Green
                        "name" -> "#B5D8FF"  // Blue
                        "video" -> "#FFC4C4" // Red
                        else -> "#B6E2B6"
                    }
                } else {
                    "#333333" // Not Auth -> Dark background
                }
                // Check if it's StateTextView
                if (button is StateTextView) {
                    button.setNormalBackgroundColor(Color.parseColor(bgColor))
                }
            }
            2, 4 -> {
                // Style 2 & 4: Background and text colors from resources
                val color = if (isAuthed) R.color.vest_auth_authed_bg else R.color.vest_auth_unauthed_bg
                val textColor = if (isAuthed) R.color.vest_auth_authed_text else R.color.vest_auth_unauthed_text
                if (button is StateTextView) {
                    // Colour ids are resolved through the context's resources each time the button
                    // is restyled.
                    button.setNormalBackgroundColor(context.resources.getColor(color))
                }
                if (button is StateTextView) {
                    button.setTextColor(context.resources.getColor(textColor))
                }
            }
            5 -> {
                // Style 5: Opacity
                button.alpha = if (isAuthed) 0.45f else 1.0f
            }
            7 -> {
                // Style 7: Check mark text when authed, button background otherwise
                button.alpha = 1.0f
                if (button is StateTextView) {
                    // In style 7 this replaces the label text the calling set* method assigned
                    // just before.
                    button.text = if (isAuthed) "✓ 已认证" else "去认证"
                    button.setTextColor(if (isAuthed) Color.parseColor("#17B26A") else Color.WHITE)
                }

                // Wrap the width to the text
                val layoutParams = button.layoutParams
                // Relies on the button already carrying layout params, which views inflated from a
                // layout have.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                // Fixed height only for the unauthed button
                layoutParams.height = if (!isAuthed) DensityUtils.dp(32) else ViewGroup.LayoutParams.WRAP_CONTENT
                button.layoutParams = layoutParams

                // Each branch resets the background, minimum width and padding the other branch
                // sets, so a repeated call with a changed state fully switches the look.
                if (isAuthed) {
                    // Authed: No background
                    button.background = null
                    // Reset padding and minimum width
                    button.minimumWidth = 0
                    button.setPadding(0, 0, 0, 0)
                } else {
                    // Not Authed: Button background with padding and min width
                    button.setBackgroundResource(R.drawable.bg_vest_auth_button)
                    // Give it some min width and padding
                    button.minimumWidth = DensityUtils.dp(72)
                    val padH = DensityUtils.dp(16)
                    button.setPadding(padH, 0, padH, 0)
                }
            }
        }
    }

    /**
     * Only styles 1 and 3 restyle the inner layout_auth_item container. Style 3 applies one
     * drawable to all three items. Style 1 tints each item differently, and an item is skipped if
     * its container is not a StateRelativeLayout. The result never depends on the member, yet this
     * runs on every setView.
     */
    private fun setItemBackground() {
        when (uiStyle) {
            3 -> {
                 itemPhoneView?.findViewById<View>(R.id.layout_auth_item)?.setBackgroundResource(R.drawable.bg_vest_auth_item)
                 itemVideoView?.findViewById<View>(R.id.layout_auth_item)?.setBackgroundResource(R.drawable.bg_vest_auth_item)
                 itemNameView?.findViewById<View>(R.id.layout_auth_item)?.setBackgroundResource(R.drawable.bg_vest_auth_item)
            }
            1 -> {
                (itemPhoneView?.findViewById<View>(R.id.layout_auth_item) as? StateRelativeLayout)?.setNormalBackgroundColor(Color.parseColor("#E3F4E3"))
                (itemVideoView?.findViewById<View>(R.id.layout_auth_item) as? StateRelativeLayout)?.setNormalBackgroundColor(Color.parseColor("#FFF1F1"))
                (itemNameView?.findViewById<View>(R.id.layout_auth_item) as? StateRelativeLayout)?.setNormalBackgroundColor(Color.parseColor("#E5F1FF"))
            }
        }
    }

    private fun setNameAuth() {
        itemNameView?.let { item ->
             item.findViewById<TextView>(R.id.tv_auth_title)?.text = "实名认证"
             item.findViewById<TextView>(R.id.tv_auth_desc)?.text = "提高交友成功率"
             item.findViewById<View>(R.id.iv_auth_icon)?.setBackgroundResource(R.drawable.icon_vest_auth_name)
             
             val authText = item.findViewById<TextView>(R.id.tv_auth_button)
             // Verified means zhima_auth equals AuthStatus.PASS, the same test intentAuthID uses,
             // so the label and the click behaviour agree.
             if (mMember?.zhima_auth == AuthStatus.PASS) {
                 authText?.text = "已认证"
                 setButtonStyle(authText, true, "name")
             } else {
                 authText?.text = "去认证"
                 setButtonStyle(authText, false, "name")
             }
        }
    }

    private fun setPhoneAuth() {
        itemPhoneView?.let { item ->
            item.findViewById<TextView>(R.id.tv_auth_title)?.text = "手机绑定"
            item.findViewById<TextView>(R.id.tv_auth_desc)?.text = "防止账号丢失"
            item.findViewById<View>(R.id.iv_auth_icon)?.setBackgroundResource(R.drawable.icon_vest_auth_phone)

            val authText = item.findViewById<TextView>(R.id.tv_auth_button)
            // Counts as verified only when phone_validate is true, and a null member shows the
            // unverified state.
            if (mMember != null && mMember!!.phone_validate) {
                authText?.text = "已认证"
                setButtonStyle(authText, true, "phone")
            } else {
                authText?.text = "去认证"
                setButtonStyle(authText, false, "phone")
            }
        }
    }

    private fun setVideoAuth() {
        itemVideoView?.let { item ->
            item.findViewById<TextView>(R.id.tv_auth_title)?.text = "真实头像"
            item.findViewById<TextView>(R.id.tv_auth_desc)?.text = "提高交友成功率"
            item.findViewById<View>(R.id.iv_auth_icon)?.setBackgroundResource(R.drawable.icon_vest_auth_video)

            val authText = item.findViewById<TextView>(R.id.tv_auth_button)
            // Only the exact status "avaliable" counts as verified, matching intentAuthVideo. A
            // "checking" member still sees the unverified label here, while a click on the item
            // toasts the review state.
            if (mMember?.video_auth?.status == "avaliable") {
                authText?.text = "已认证"
                setButtonStyle(authText, true, "video")
            } else {
                authText?.text = "去认证"
                setButtonStyle(authText, false, "video")
            }
        }
    }

    private fun showUploadAvatarDialog() {
        UploadAvatarDialog(context)
            .setDescText(
                "头像审核通过后才能认证"
            )
            .show()
    }

    override fun onClick(v: View?) {
        // Each handled click is tracked with SensorsTracker before its action runs.
        when (v?.id) {
            R.id.item_phone_auth -> {
                SensorsTracker.trackClick("我的", "手机绑定")
                intentAuthPhone()
            }
            R.id.item_video_auth -> {
                // The video item does nothing at all, not even tracking, unless
                // GiftSendOptions.isEnabled() returns true.
                if (GiftSendOptions.isEnabled()) {
                    SensorsTracker.trackClick("我的", "视频认证")
                    intentAuthVideo()
                }
            }
            R.id.item_name_auth -> {
                SensorsTracker.trackClick("我的", "实名认证")
                intentAuthID()
            }
        }
    }

    override fun setRewardIcon(msg: String?, pass: Boolean) {
        // Styles 2 and 7 never touch the reward label. For other styles, a missing video item or
        // reward view returns silently.
        if (uiStyle != 2 && uiStyle != 7) { // No reward label for styles 2 and 7
            val itemVideoView = itemVideoView ?: return
            val rewardView = itemVideoView.findViewById<TextView?>(R.id.tv_auth_reward) ?: return
            // Visible only when msg is non-empty and pass is true. For example, msg "x" with pass
            // false gives GONE, and so does an empty msg with pass true.
            rewardView.visibility =
                if ((msg == null || msg.length == 0) || !pass) View.GONE else View.VISIBLE
            // The text is set even when the label is hidden, so a later call only has to change
            // visibility.
            rewardView.text = msg
        }
    }

    override fun setView(member: V2Member?) {
        // The member must be stored first because each set* method below reads mMember. Calling
        // setView again with a new member refreshes every item.
        mMember = member
        setPhoneAuth()
        setVideoAuth()
        setNameAuth()
        setItemBackground()
    }
}
