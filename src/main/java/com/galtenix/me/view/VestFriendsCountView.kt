/*
 * Shows follow, friend, follower and visitor counts in a layout chosen at runtime by a chain of
 * VestAppUtils checks, with its views found by id and stored in nullable fields. Construction
 * creates the presenter, inflates the chosen layout, binds the views, wires the click listeners
 * and only then starts loading through the presenter. Presenter results come back through the
 * FriendsCountUi setters, which write to the bound text views. A tap either opens FriendsActivity
 * on a tab or loads recent visitors, and each tap logs an analytics event.
 */
package com.galtenix.me.view

import friendsmodel.FriendsCountModel
import friendspresenter.FriendsCountPresenter
import relation2.RecentVisitorHelper
import friendscontract.FriendsCountPresenterApi
import friendscontract.FriendsCountUi

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.uikit.view.stateview.StateConstraintLayout
import com.daltavia.ui.me.bean.FriendsCountBean
import com.daltavia.ui.message.activity.FriendsActivity
import com.daltavia.utils.VestAppUtils

import util.StringUtils

import analysis.AnalysisService
import service.ServiceLocator
import trackparams.TrackEventParams

import me.daltavia.R

class VestFriendsCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), FriendsCountUi {
    private val mVisitorJumpPresenter: RecentVisitorHelper
    private val mPresenter: FriendsCountPresenterApi
    /**
     * These row containers and count views stay null if the chosen layout lacks their id. Every
     * use goes through ?., so a missing view is skipped without any error.
     */
    private var vFollowLl: View? = null
    private var vFriendLl: View? = null
    private var vFollowedLl: View? = null
    private var vVisitorLl: View? = null

    // 数量控件
    private var tvFollowCount: TextView? = null
    private var tvFriendCount: TextView? = null
    private var tvFollowedCount: TextView? = null
    private var tvVisitorCount: TextView? = null
    private var tvFollowedDot: TextView? = null
    private var tvVisitorDot: TextView? = null

    /**
     * Tab indices 0 and 2 each get their own tracking label, while 1 and the default -1 are both
     * logged as "好友". The current counts from the presenter are passed along to FriendsActivity.
     */
    private fun gotoFriendsActivity(defaultItem: Int = -1) {
        FriendsActivity.show(getContext(), mPresenter.getFriendsCount(), defaultItem)
        trackClickEvent(when (defaultItem) {
            0 -> "我关注"
            2 -> "关注我"
            else -> "好友"
        })
    }

    private fun gotoVisitorActivity() {
        // Only a callback with finishedAll set to true clears the visitor dot. The click event is
        // logged before the load completes.
        mVisitorJumpPresenter.loadVisitors { _, _, finishedAll ->
            if (finishedAll) {
                setVisitorUnreadCount(0)
            }
        }
        trackClickEvent("访客")
    }

    /**
     * Every layout that resolveLayoutId can return needs these ids, because findViewById gives
     * null for any id missing from the inflated layout.
     */
    private fun bindViews() {
        vFollowLl = findViewById(R.id.friends_count_follow_ll)
        vFriendLl = findViewById(R.id.friends_count_friend_ll)
        vFollowedLl = findViewById(R.id.friends_count_followed_ll)
        vVisitorLl = findViewById(R.id.friends_count_visitor_ll)
        tvFollowCount = findViewById(R.id.friends_count_follow_tv)
        tvFriendCount = findViewById(R.id.friends_count_friend_tv)
        tvFollowedCount = findViewById(R.id.friends_count_followed_tv)
        tvVisitorCount = findViewById(R.id.friends_count_visitor_tv)
        tvFollowedDot = findViewById(R.id.friends_count_followed_dot)
        tvVisitorDot = findViewById(R.id.friends_count_visitor_dot)
    }

    private fun initListener() {
        // The tab indices 0, 1 and 2 passed here decide both the tab that opens and the tracking
        // label.
        vFollowLl?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                gotoFriendsActivity(0)
            }
        })

        vFriendLl?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                gotoFriendsActivity(1)
            }
        })

        vFollowedLl?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Hides the follower dot first, then opens the list, then has the presenter clear
                // its unread state.
                setFollowedUnreadCount("0")
                gotoFriendsActivity(2)
                mPresenter.clearFollowedUnread()
            }

        })

        vVisitorLl?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                gotoVisitorActivity()
            }
        })
    }

    /**
     * The checks run in order and the first one that returns true picks its layout. If none of
     * them matches, the default layout is used.
     */
    private fun resolveLayoutId(): Int {
        val appUtils = VestAppUtils
        return when {
            appUtils.isXianbanApp() -> R.layout.xianban_vest_view_friends_count
            appUtils.isYouxianApp() -> R.layout.youxian_vest_view_friends_count
            appUtils.isSihuaApp() -> R.layout.sihua_vest_view_friends_count
            appUtils.isShujianApp() -> R.layout.shujian_vest_view_friends_count
            appUtils.isYouyuApp() -> R.layout.youyu_vest_view_friends_count
            else -> R.layout.vest_view_friends_count
        }
    }

    private fun trackClickEvent(elementContent: String) {
        ServiceLocator.getService(AnalysisService::class.java)?.trackEvent(TrackEventParams(elementContent, "我的"))
    }

    fun initData() {
        mPresenter.start()
        mPresenter.loadFriendsCount()
        mPresenter.loadVisitorUnreadCount()
    }

    /**
     * An empty string or "0" hides the dot without touching its text. A value such as "12" is
     * shown as given and the dot is made visible.
     */
    override fun setFollowedUnreadCount(count: String) {
        tvFollowedDot?.apply {
            visibility = if (StringUtils.isEmpty(count) || count == "0") {
                View.GONE
            } else {
                text = count
                View.VISIBLE
            }
        }
    }

    fun getFriendLayout(): ViewGroup? {
        // The safe cast returns null if the row is missing or is not a ViewGroup.
        return vFriendLl as? ViewGroup
    }

    override fun setFriendsCount(data: FriendsCountBean?) {
        // Null data leaves the current counts on screen. Each null field is shown as "0", and a
        // null followed_new becomes "", which hides the follower dot.
        data ?: return
        tvFollowCount?.text = data.follow_str ?: "0"
        tvFriendCount?.text = data.friend_str ?: "0"
        tvFollowedCount?.text = data.followed_str ?: "0"
        tvVisitorCount?.text = data.visitor_str ?: "0"
        setFollowedUnreadCount(data.followed_new ?: "")
    }

    /**
     * A count of 4 shows "4" and makes the dot visible. Zero or below resets the text to "0" and
     * hides the dot.
     */
    override fun setVisitorUnreadCount(count: Int) {
        tvVisitorDot?.apply {
            if (count > 0) {
                text = count.toString()
                visibility = View.VISIBLE
            } else {
                text = "0"
                visibility = View.GONE
            }
        }
    }

    init {
        mPresenter = FriendsCountPresenter(this, FriendsCountModel())
        mVisitorJumpPresenter = RecentVisitorHelper(context)
        // Inflation must happen before bindViews, and bindViews before initListener and initData.
        // Otherwise the view fields are still null, so the listeners and setters silently do
        // nothing.
        LayoutInflater.from(context).inflate(resolveLayoutId(), this, true)

        // 背景变透明色
        if (VestAppUtils.isYuanhuaApp()) {
            // The root is looked up by R.id.root; if the chosen layout has no such view, the
            // background is left unchanged.
            findViewById<StateConstraintLayout?>(R.id.root)?.setNormalBackgroundColor(Color.TRANSPARENT)
        }

        bindViews()
        initListener()
        initData()
    }
}
