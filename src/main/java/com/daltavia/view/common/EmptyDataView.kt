/*
 * The empty / error page that list screens lay over their content: attach puts it into a
 * container (hidden, offset by marginTop); setView shows it with the text of a Model and calls the
 * listener when tapped (screens reload there). setRightClickListener adds a back button on the
 * left and a menu button on the right, for pages such as a member profile that failed to load.
 */
package com.daltavia.view.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class EmptyDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class Model(val text: String) {
        NO_DATA("暂无数据"),
        NETWORK_ERROR("网络不给力，点击重试"),
        REQUEST_ERROR("加载失败，点击重试"),
        PRIVATE_ERROR("对方已设置隐私"),
        MEMBER_LOGOUT("该用户已注销")
    }

    interface OnClickViewListener {
        fun onClick(v: View)
    }

    interface OnBlackListViewListener {
        fun onLeftClick(view: View)
        fun onRightClick(view: View)
    }

    var model: Model = Model.NO_DATA
        private set

    val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#999999"))
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        visibility = View.GONE
    }

    /** Shows the page with the model's text; a tap goes to listener (null keeps the one set before). */
    fun setView(model: Model, listener: OnClickViewListener?) {
        this.model = model
        textView.text = model.text
        listener?.let { l -> setOnClickListener { v -> l.onClick(v) } }
        visibility = View.VISIBLE
    }

    fun setRightClickListener(listener: OnBlackListViewListener) {
        fun button(label: String, gravity: Int, click: (View) -> Unit) = TextView(context).also {
            it.text = label
            it.setPadding(32, 24, 32, 24)
            it.setOnClickListener(click)
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity))
        }
        button("返回", Gravity.START or Gravity.TOP) { listener.onLeftClick(it) }
        button("···", Gravity.END or Gravity.TOP) { listener.onRightClick(it) }
    }

    companion object {
        /** Adds a hidden empty page filling parent, pushed down by marginTop pixels. */
        @JvmStatic
        fun attach(parent: ViewGroup?, marginTop: Int): EmptyDataView? {
            parent ?: return null
            val view = EmptyDataView(parent.context)
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.topMargin = marginTop
            parent.addView(view, params)
            return view
        }

        /** The common rule of the list screens: empty text is NO_DATA, else a failed request. */
        @JvmStatic
        fun modelFor(error: String?): Model =
            if (error.isNullOrEmpty()) Model.NO_DATA else Model.REQUEST_ERROR
    }
}
