/*
 * Shows follow, friend, follower and visitor counts from a view-binding layout, filled by a
 * presenter that calls back through the FriendsCountUi setters. The init block creates the
 * presenter and visitor helper, inflates the binding, wires the click listeners and only then
 * starts loading, so presenter callbacks find the binding ready. A tap either opens
 * FriendsActivity on a chosen tab or loads recent visitors, and each tap logs an analytics event
 * with its label under the "我的" page. The follower and visitor unread dots are hidden whenever
 * their count is zero or empty.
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

import androidx.constraintlayout.widget.ConstraintLayout

import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.ui.me.bean.FriendsCountBean
import com.daltavia.ui.message.activity.FriendsActivity
import com.daltavia.utils.VestAppUtils

import util.StringUtils

import analysis.AnalysisService
import service.ServiceLocator
import trackparams.TrackEventParams

import me.daltavia.databinding.ShunbanVestViewFriendsCountBinding

class ShunBanVestFriendsCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), FriendsCountUi {
    private val mVisitorJumpPresenter: RecentVisitorHelper
    private val mPresenter: FriendsCountPresenterApi
    private var mBinding: ShunbanVestViewFriendsCountBinding? = null

    /**
     * Passes the presenter's current counts and the tab index to FriendsActivity. For the tracking
     * label, 0 and 2 each get their own text, while 1 and the default -1 both fall through to
     * "好友".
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
        // The visitor dot is cleared only when the helper's callback reports finishedAll as true.
        // The click itself is logged right away, without waiting for the load to finish.
        mVisitorJumpPresenter.loadVisitors { _, _, finishedAll ->
            if (finishedAll) {
                setVisitorUnreadCount(0)
            }
        }
        trackClickEvent("访客")
    }

    private fun initListener() {
        mBinding?.also {
            // Taps arrive through onNoDoubleClick. The tab indices 0, 1 and 2 used by these
            // listeners decide both which tab opens and which tracking label gotoFriendsActivity
            // picks.
            it.friendsCountFollowLl.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoFriendsActivity(0)
                }
            })

            it.friendsCountFriendLl.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoFriendsActivity(1)
                }
            })

            it.friendsCountFollowedLl.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Hides the dot locally before opening the list, then asks the presenter to
                    // clear the stored follower unread count.
                    setFollowedUnreadCount("0")
                    gotoFriendsActivity(2)
                    mPresenter.clearFollowedUnread()
                }

            })

            it.friendsCountVisitorLl.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoVisitorActivity()
                }
            })
        }
    }

    private fun initView() {
        initListener()
    }

    private fun trackClickEvent(elementContent: String) {
        ServiceLocator.getService(AnalysisService::class.java)?.trackEvent(TrackEventParams(elementContent, "我的"))
    }

    /**
     * Shows or hides all three dividers together; with no binding nothing changes.
     */
    fun showDivider(show: Boolean) {
        if (show) {
            mBinding?.tvDividerFollow?.visibility = VISIBLE
            mBinding?.tvDividerFollowed?.visibility = VISIBLE
            mBinding?.tvDividerFriend?.visibility = VISIBLE
        } else {
            mBinding?.tvDividerFollow?.visibility = GONE
            mBinding?.tvDividerFollowed?.visibility = GONE
            mBinding?.tvDividerFriend?.visibility = GONE
        }
    }

    fun initData() {
        mPresenter.start()
        mPresenter.loadFriendsCount()
        mPresenter.loadVisitorUnreadCount()
    }

    /**
     * An empty string or "0" hides the dot and leaves its previous text in place. Any other value,
     * for example "3", is shown exactly as given and the dot is made visible.
     */
    override fun setFollowedUnreadCount(count: String) {
        mBinding?.also {
            it.friendsCountFollowedDot.apply {
                visibility = if (StringUtils.isEmpty(count) || count == "0") {
                    View.GONE
                } else {
                    text = count
                    View.VISIBLE
                }
            }
        }
    }

    val friendLayout: ViewGroup?
        get() {
            return mBinding?.friendsCountFriendLl
        }

    /**
     * A null bean changes nothing on screen. Each null count field is shown as "0", and a null
     * followed_new is turned into "", which hides the follower dot.
     */
    override fun setFriendsCount(data: FriendsCountBean?) {
        data?.also {
            mBinding?.also {
                it.friendsCountFollowTv.text = data.follow_str ?: "0"
                it.friendsCountFriendTv.text = data.friend_str ?: "0"
                it.friendsCountFollowedTv.text = data.followed_str ?: "0"
                it.friendsCountVisitorTv.text = data.visitor_str ?: "0"
                setFollowedUnreadCount(data.followed_new ?: "")
            }
        }
    }

    fun setNormalBackgroundColor(normalBackgroundColor: Int) {
        mBinding?.root?.setNormalBackgroundColor(normalBackgroundColor)
    }

    fun setRadius(radii: FloatArray) {
        mBinding?.root?.setRadius(radii)
    }

    /**
     * A positive count such as 5 shows "5" and makes the dot visible. A count of zero or below
     * resets the text to "0" and hides the dot.
     */
    override fun setVisitorUnreadCount(count: Int) {
        mBinding?.also {
            it.friendsCountVisitorDot.apply {
                if (count > 0) {
                    text = count.toString()
                    visibility = View.VISIBLE
                } else {
                    text = "0"
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * The order here matters. The presenter must exist before initData calls it, and the binding
     * must be inflated into this layout before the listeners are set, because listener wiring and
     * every setter skip their work while mBinding is null.
     */
    init {
        mPresenter = FriendsCountPresenter(this, FriendsCountModel())
        mVisitorJumpPresenter = RecentVisitorHelper(context)

        mBinding = ShunbanVestViewFriendsCountBinding.inflate(LayoutInflater.from(context), this, true)
        // For one app variant, this flavor check makes the root background transparent.
        if (VestAppUtils.isYuanhuaApp()) {
            mBinding?.root?.setNormalBackgroundColor(Color.TRANSPARENT)
        }

        initView()
        initData()
    }
}
