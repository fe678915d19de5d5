/*
 * Shows a relation-intimacy badge. Its layout is chosen from the flavor config when the view is
 * built, and showView later fills it from a friendship details bean. init inflates the chosen
 * layout into this view itself, so showView finds its children directly. A child missing from the
 * chosen layout is skipped through the null-safe finds.
 */
package com.galtenix.msg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.relation2.FriendshipManager
import com.daltavia.ui.message.bean.BosomFriendsDetailsBean
import com.daltavia.ui.message.view.RelationFloatActionButton
import com.daltavia.utils.VestAppUtils
import live.recommend.RelationConfigProvider
import me.daltavia.R

class VestRelationFloatActionButton : RelationFloatActionButton {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun init() {
        // Style values 1 to 5 each map to their own layout. Any other value, or a missing flavor
        // or msg config, falls back to the default layout.
        val viewId =
            when (VestAppUtils.flavorConfig?.msg?.relationViewUiStyle) {
                1 -> R.layout.sye
                2 -> R.layout.y
                3 -> R.layout.Z8
                4 -> R.layout.n9
                5 -> R.layout.e
                else ->R.layout.o8
            }
        inflate(context, viewId, this)
    }

    override fun showView(friendsDetailsBean: BosomFriendsDetailsBean?) {
        // While isSmoReviewed is set, the badge is hidden and nothing is filled.
        if (VestAppUtils.isSmoReviewed()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        val relationMsgLevelImgConfig =
            RelationConfigProvider.getRelationMsgLevelImgConfig(friendsDetailsBean?.score ?: 0)
        relationMsgLevelImgConfig?.let {
            findViewById<TextView>(R.id.Y20)?.apply {
                setTextColor(it.levelColor)
                text = FriendshipManager.formatScoreDecimal(friendsDetailsBean?.score ?: 0)
            }
            findViewById<ImageView>(R.id.Xg)?.apply {
                setImageResource(it.relationMsgLevelImg)
            }
            findViewById<TextView>(R.id.K00)?.apply {
                text = "亲密${friendsDetailsBean?.level ?: 0}级"
            }
        }
    }
}
