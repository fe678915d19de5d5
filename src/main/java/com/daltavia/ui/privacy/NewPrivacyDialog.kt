/*
 * Asked when a login action is tapped before the privacy box is ticked: it names the user
 * agreement, the privacy policy and, when given, the phone operator's own privacy terms (name
 * and url), and offers agree or cancel. Agreeing dismisses the dialog and tells the caller's
 * listener, which ticks the box and replays the blocked tap; cancelling only dismisses. A link
 * opens its page through the route /webview.
 */
package com.daltavia.ui.privacy

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.daltavia.ui.base.view.BaseDialog
import me.daltavia.R
import router.Router
import webview2.H5Urls

class NewPrivacyDialog private constructor(
    context: Context,
    private val privacyName: String?,
    private val privacyUrl: String?,
    private val cancelOnTouchOutside: Boolean,
    private val onAgreed: () -> Unit,
) : BaseDialog(context) {

    /** Told when the user agrees (login guide screens). */
    interface AgreeListener {
        fun onAgreed()
    }

    /** Told when the user agrees (one-key phone binding). */
    interface OnAgreeListener {
        fun onAgree()
    }

    /** Told when the user agrees (phone login). */
    interface Listener {
        fun onAgree()
    }

    /** Told when the user confirms (vest phone login); override only what is needed. */
    abstract class Callback {
        open fun onConfirm() {}
    }

    constructor(context: Context, privacyName: String?, privacyUrl: String?, cancelable: Boolean?, listener: AgreeListener) :
        this(context, privacyName, privacyUrl, cancelable == true, { listener.onAgreed() })

    constructor(context: Context, privacyName: String?, privacyUrl: String?, listener: AgreeListener) :
        this(context, privacyName, privacyUrl, false, { listener.onAgreed() })

    constructor(context: Context, privacyName: String?, privacyUrl: String?, cancelable: Boolean, listener: OnAgreeListener) :
        this(context, privacyName, privacyUrl, cancelable, { listener.onAgree() })

    constructor(context: Context, listener: Listener) : this(context, null, null, false, { listener.onAgree() })

    constructor(context: Context, callback: Callback) : this(context, null, null, false, { callback.onConfirm() })

    private var contentView: View? = null

    override fun onCreateContentView(inflater: LayoutInflater): View? {
        contentView = inflater.inflate(R.layout.ui_screens_dialog_new_privacy, null)
        return contentView
    }

    override fun initDataAndView() {
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        val root = contentView ?: return
        val message = root.requireViewById<TextView>(R.id.new_privacy_message)
        val text = SpannableStringBuilder("请阅读并同意")
        appendLink(text, "《用户协议》", H5Urls.getUserAgreementUrl())
        appendLink(text, "《隐私政策》", H5Urls.getPrivacyAgreementUrl())
        if (!privacyName.isNullOrEmpty()) appendLink(text, "《$privacyName》", privacyUrl)
        message.text = text
        message.movementMethod = LinkMovementMethod.getInstance()
        root.requireViewById<View>(R.id.new_privacy_cancel).setOnClickListener { dismiss() }
        root.requireViewById<View>(R.id.new_privacy_agree).setOnClickListener {
            dismiss()
            onAgreed()
        }
    }

    private fun appendLink(text: SpannableStringBuilder, label: String, url: String?) {
        val start = text.length
        text.append(label)
        if (url.isNullOrEmpty()) return
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.navigate("/webview", "page_url" to url)
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun setUiBeforShow() {
        setDialogSize(0.8, 0.0)
    }
}
