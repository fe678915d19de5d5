/*
 * The sign-in offer shown when someone leaves the login guide without signing in: a title, the
 * WeChat sign-in button and a close button. The screen decides what the WeChat button does (it
 * checks the privacy consent first and then calls gotoWeiXin, which sends WeChat's sign-in request).
 */
package com.daltavia.ui.login.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import toolkit.WxApiFactory

class CommonLoginDialog(context: Context, private val showClose: Boolean) : Dialog(context) {

    private var titleText: CharSequence? = null
    private var titleView: TextView? = null
    private var wechatAction: ((View) -> Unit)? = null
    private var closeAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.WHITE)
        }
        titleView = TextView(context).apply {
            text = titleText ?: ""
            textSize = 18f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#FF222222"))
        }
        root.addView(titleView)
        root.addView(Button(context).apply {
            text = "微信登录"
            setOnClickListener { v -> wechatAction?.invoke(v) ?: gotoWeiXin() }
        })
        if (showClose) {
            root.addView(Button(context).apply {
                text = "关闭"
                setOnClickListener {
                    dismiss()
                    closeAction?.invoke()
                }
            })
        }
        setContentView(root)
    }

    override fun setTitle(title: CharSequence?) {
        titleText = title
        titleView?.text = title ?: ""
    }

    fun setWechatView(action: (View) -> Unit) {
        wechatAction = action
    }

    fun setCloseView(action: () -> Unit) {
        closeAction = action
    }

    fun setOutSideCancel(cancel: Boolean) {
        setCanceledOnTouchOutside(cancel)
        setCancelable(cancel)
    }

    /** Sends WeChat's sign-in request (user-info scope); the answer comes back as EventWxIntent. */
    fun gotoWeiXin() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        WxApiFactory.getApi(context).sendReq(req)
        dismiss()
    }
}
