/*
 * The "me" bottom tab of the main app, driven by MinePresenter (its log tag is this page's name):
 * the member's avatar (a tap on it opens the wreath gift panel through the main screen's
 * listener), nickname, id and chat reward score, read from the server (GET v3/members/info, the
 * total score) on resume and after a gift, and the VIP center and wallet entries.
 */
package com.daltavia.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.mine.presenter.MinePresenter
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.view.vip.VipNavigator
import com.daltavia.ui.me.bean.CharmDetailBean
import com.daltavia.ui.me.bean.DailyTaskBean
import com.daltavia.ui.me.bean.MemberAchieveResponse
import com.daltavia.ui.wallet.MyWalletActivity
import imageloader.loadImage
import me.daltavia.R
import me.status.MeNotifyListener

class DaltaviaMeFragment2 : BaseTabMeFragment(), MeNotifyListener {
    private var onclickWreath: OnClickWreathListener? = null
    private var presenter: MinePresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.daltavia_me_fragment2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = MinePresenter(requireContext(), this)
        view.requireViewById<View>(R.id.iv_me_avatar).setOnClickListener {
            val member = presenter?.getDataSource()?.member ?: ExtCurrentMember.mine(context).convertToV2Member()
            onclickWreath?.onClickWreath(member)
        }
        view.requireViewById<View>(R.id.tv_me_vip).setOnClickListener { VipNavigator.openVipPage(it.context) }
        view.requireViewById<View>(R.id.tv_me_wallet).setOnClickListener {
            startActivity(Intent(it.context, MyWalletActivity::class.java))
        }
        showMember()
    }

    override fun onResume() {
        super.onResume()
        setRefreshView()
    }

    override fun onDestroyView() {
        presenter = null
        super.onDestroyView()
    }

    override fun setOnclickWreathLister(onclickWreath: OnClickWreathListener?) {
        this.onclickWreath = onclickWreath
    }

    override fun setRefreshView() {
        presenter?.fetchMyInfos(false)
        presenter?.fetchMyScore()
    }

    override fun getDataWithRefresh() = setRefreshView()

    /** The member as the server last gave it, else as stored on the device. */
    private fun showMember() {
        val root = view ?: return
        val member = presenter?.getDataSource()?.member
        val stored = ExtCurrentMember.mine(context)
        root.findViewById<TextView>(R.id.tv_me_nickname)?.text = member?.nickname ?: stored.nickname ?: ""
        root.findViewById<TextView>(R.id.tv_me_id)?.text = (member?.id ?: stored.id)?.let { "ID: $it" } ?: ""
        root.findViewById<ImageView>(R.id.iv_me_avatar)?.loadImage(member?.getAvatar_url(), R.drawable.img_default_avatar, true)
    }

    /** The presenter answers on the network's thread; the views change on the main thread. */
    private fun onMain(block: () -> Unit) {
        activity?.runOnUiThread { if (view != null) block() }
    }

    override fun notifyViewWithDataChanged() = onMain { showMember() }

    override fun notifyMyScore(score: Int) = onMain {
        view?.findViewById<TextView>(R.id.tv_me_score)?.apply {
            text = "积分 $score"
            visibility = View.VISIBLE
        }
    }

    override fun notifyTipsWithStatusChanged() {}

    override fun showUploadAvatarPromptBubble() {}

    override fun showPerfectInfosPromptBubble() {}

    override fun notifyBannerWithDataGot() {}

    override fun notifyRemoveCPPay(isPay: Boolean) {}

    override fun notifyDailyTask(task: DailyTaskBean?) {}

    override fun notifyCharmLevel(charmDetail: CharmDetailBean?) {}

    override fun notifyMemberAchieve(memberAchieve: MemberAchieveResponse?) {}
}
