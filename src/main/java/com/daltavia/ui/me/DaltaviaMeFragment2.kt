/*
 * The "me" bottom tab of the main app: the member's avatar (a tap on it opens the wreath gift
 * panel through the main screen's listener), nickname and id, read from the stored member and
 * refreshed on resume and after a gift.
 */
package com.daltavia.ui.me

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.model.ext.ExtCurrentMember

class DaltaviaMeFragment2 : BaseTabMeFragment() {
    private var onclickWreath: OnClickWreathListener? = null
    private var nicknameView: TextView? = null
    private var idView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val density = context.resources.displayMetrics.density
        val avatar = View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#FFB0BEC5"))
            }
            setOnClickListener {
                onclickWreath?.onClickWreath(ExtCurrentMember.mine(context).convertToV2Member())
            }
        }
        nicknameView = TextView(context).apply { textSize = 18f }
        idView = TextView(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(0, (48 * density).toInt(), 0, 0)
            addView(avatar, LinearLayout.LayoutParams((72 * density).toInt(), (72 * density).toInt()))
            addView(nicknameView)
            addView(idView)
        }
    }

    override fun onResume() {
        super.onResume()
        setRefreshView()
    }

    override fun setOnclickWreathLister(onclickWreath: OnClickWreathListener?) {
        this.onclickWreath = onclickWreath
    }

    override fun setRefreshView() {
        val member = ExtCurrentMember.mine(context)
        nicknameView?.text = member.nickname ?: ""
        idView?.text = member.id?.let { "ID: $it" } ?: ""
    }
}
