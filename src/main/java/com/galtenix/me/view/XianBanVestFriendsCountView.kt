/*
 * Shows follow, friend, followed and visitor counters with unread dots, opening the friends or
 * visitor screen when one is clicked. A FriendsCountPresenter fetches the counts and writes them
 * back through the FriendsCountUi overrides on this view. The constructor inflates the binding,
 * attaches the click listeners and then asks the presenter to initialize and request both counts,
 * so results can only arrive once the views exist. Every click also sends one analytics event,
 * labelled by the tab it opens.
 */
package com.galtenix.me.view

import friendsmodel.FriendsCountModel
import friendspresenter.FriendsCountPresenter
import analysis.AnalysisService
import trackparams.TrackEventParams
import relation2.RecentVisitorHelper
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.ui.me.bean.FriendsCountBean
import com.daltavia.ui.message.activity.FriendsActivity
import util.StringUtils
import me.daltavia.databinding.XianbanVestViewFriendsCountBinding
import service.ServiceLocator
import friendscontract.FriendsCountPresenterApi
import friendscontract.FriendsCountUi

class XianBanVestFriendsCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), FriendsCountUi {

    /**
     * Built with this view as its UI callback. Property initializers run before the init block, so
     * the presenter already exists when initData calls it.
     */
    private val mPresenter: FriendsCountPresenterApi = FriendsCountPresenter(this, FriendsCountModel())
    private var mBinding: XianbanVestViewFriendsCountBinding? = null
    private val mVisitorJumpPresenter = RecentVisitorHelper(context)

    init {
        // Attaches the inflated layout to this view. It must come before initView, because the
        // listeners are set through mBinding.
        mBinding = XianbanVestViewFriendsCountBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initData()
    }

    /**
     * Opens the friends screen at tab defaultItem and tracks the click. Only 0 and 2 get their own
     * labels, so 1 and the default -1 both fall to the else label.
     */
    private fun gotoFriendsActivity(defaultItem: Int = -1) {
        FriendsActivity.show(context, mPresenter.getFriendsCount(), defaultItem)
        trackClickEvent(
            when (defaultItem) {
                0 -> "我关注"
                2 -> "关注我"
                else -> "好友"
            }
        )
    }

    private fun gotoVisitorActivity() {
        // When the helper reports unread visitors, the visitor dot is cleared by passing 0 to
        // setVisitorUnreadCount.
        mVisitorJumpPresenter.loadVisitors { _, _, hasUnread ->
            if (hasUnread) setVisitorUnreadCount(0)
        }
        trackClickEvent("访客")
    }

    private fun initListener() {
        mBinding?.apply {
            friendsCountFollowLl.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoFriendsActivity(0)
                }
            })
            friendsCountFriendLl.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoFriendsActivity(1)
                }
            })
            friendsCountFollowedLl.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Hides the followed dot at once, before navigating, and then asks the
                    // presenter to clear the unread state.
                    setFollowedUnreadCount("0")
                    gotoFriendsActivity(2)
                    mPresenter.clearFollowedUnread()
                }
            })
            friendsCountVisitorLl.setOnClickListener(object : NoDoubleClickListener() {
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
        // No event is sent when the locator returns no AnalysisService.
        ServiceLocator.getService(AnalysisService::class.java)?.trackEvent(TrackEventParams(elementContent, "我的"))
    }

    fun getFriendLayout(): ViewGroup? {
        return mBinding?.friendsCountFriendLl
    }

    /**
     * The constructor already runs this once. Each later call repeats initialize and both
     * requests.
     */
    fun initData() {
        mPresenter.start()
        mPresenter.loadFriendsCount()
        mPresenter.loadVisitorUnreadCount()
    }

    override fun setFollowedUnreadCount(count: String) {
        mBinding?.friendsCountFollowedDot?.apply {
            // Shows the dot only for a non-empty value other than "0". For example "3" shows 3,
            // while "" or "0" hides it.
            if (!StringUtils.isEmpty(count) && count != "0") {
                text = count
                visibility = VISIBLE
            } else {
                visibility = GONE
            }
        }
    }

    override fun setFriendsCount(data: FriendsCountBean?) {
        // A null bean leaves every text unchanged. Null fields show "0", and a null followed_new
        // becomes "", which hides the followed dot.
        data?.run {
            mBinding?.apply {
                friendsCountFollowTv.text = data.follow_str ?: "0"
                friendsCountFriendTv.text = data.friend_str ?: "0"
                friendsCountFollowedTv.text = data.followed_str ?: "0"
                friendsCountVisitorTv.text = data.visitor_str ?: "0"
                setFollowedUnreadCount(data.followed_new ?: "")
            }
        }
    }

    fun setNormalBackgroundColor(normalBackgroundColor: Int) {
        mBinding?.root?.apply {
            setNormalBackgroundColor(normalBackgroundColor)
        }
    }

    fun setRadius(radii: FloatArray) {
        mBinding?.root?.setRadius(radii)
    }

    override fun setVisitorUnreadCount(count: Int) {
        mBinding?.friendsCountVisitorDot?.apply {
            // Zero or negative counts hide the dot and reset its text to "0", while 5 shows "5".
            if (count > 0) {
                visibility = VISIBLE
                text = count.toString()
            } else {
                visibility = GONE
                text = "0"
            }
        }
    }

    fun showDivider(show: Boolean) {
        // All three dividers are always switched together.
        if (show) {
            mBinding?.tvDividerFollow?.visibility = View.VISIBLE
            mBinding?.tvDividerFollowed?.visibility = View.VISIBLE
            mBinding?.tvDividerFriend?.visibility = View.VISIBLE
        } else {
            mBinding?.tvDividerFollow?.visibility = View.GONE
            mBinding?.tvDividerFollowed?.visibility = View.GONE
            mBinding?.tvDividerFriend?.visibility = View.GONE
        }
    }
}
