/*
 * Shows a member's profile page, either the viewer's own or someone else's. It inflates one of
 * several layouts chosen by AppConfig flags, then uses the overridden VestMemberDetailBaseFragment
 * hooks to fill the base info block, avatar header, album, moment tabs, title bar and theme
 * animations. Relationship events arrive through refreshFollowButton and switch between the follow
 * button and the paid become-friend button, keeping the latest relation in mCurrentRelation for
 * the click handler. onCreateContentView must set fgManager before notifyTableLayout can attach
 * the tabs. The pre_load argument decides whether the album manager is created as soon as the view
 * exists or only on lazy load.
 */
package com.galtenix.member_detail

import bus.EventPoster
import ui.binding.MemberDetailBinding2
import router.Router
import album.MemberAlbumManager
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.uikit.view.UiKitTabLayout
import com.galtenix.member_detail.view.VestMemberDetailBaseInfoView
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.business.moment.ui.fragment.MemberDetailFragment
import com.daltavia.event.EventBusManager
import com.daltavia.feature.live.singleteam.ui.SingleTeamCallback
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.memberDetailDrawableBackRes
import com.daltavia.model.ext.memberDetailDrawableStart
import com.daltavia.model.ext.memberDetailText
import com.daltavia.model.ext.memberDetailTextColor
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.live.video.widget.presenterView.SingleTeamMemberDialog
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.member_detail.VestMemberDetailBaseFragment
import com.daltavia.ui.member_detail.LiveRoomPageFilter
import com.daltavia.ui.member_detail.event.EventBecomeFriend
import com.daltavia.ui.member_detail.event.EventGetRelation
import com.daltavia.ui.member_detail.event.EventGiftsPanel
import com.daltavia.ui.member_detail.event.EventInitGiftsData
import com.daltavia.ui.member_detail.event.EventUploadImage
import com.daltavia.ui.member_detail.model.ThemeControlData
import com.daltavia.ui.member_detail.view.DoubleButtonView
import com.daltavia.ui.member_detail.view.MemberDetailBaseInfoView
import com.daltavia.ui.member_detail.view.MemberDetailClickListener
import com.daltavia.ui.gift.widget.GiftStyle
import com.daltavia.ui.picture_viewer.BigPictureActivity
import com.daltavia.ui.picture_viewer.SendPhotoActivity
import com.daltavia.ui.webview.container.WebViewFragment
import com.daltavia.utils.VestAppUtils
import com.daltavia.view.tablayout.TabLayoutManager
import ho.MomentRefreshEvent
import momentevents.MomentEvent
import res.ResourceColorUtil
import app.route.JumpUtils
import util.NetworkUtils
import screen.ScreenUtils
import util.StringUtil
import textutil.TextUtil
import image.ImageLoader
import zj.SensorsTracker
import org.greenrobot.eventbus.Subscribe
import me.daltavia.R
import org.greenrobot.eventbus.ThreadMode
import java.net.URL

/**
 * Most view access goes through the small finder helpers below, which look views up on mView each
 * time and return null while mView is null. Every UI step therefore becomes a no-op before the
 * view exists or after it is gone, rather than throwing.
 */
class VestMemberDetailFragment : VestMemberDetailBaseFragment() {
    /**
     * The relationship from the most recent non-live EventGetRelation. The follow button's click
     * listener reads it to choose between follow, send-ring and cancel-follow; while it is null a
     * click does nothing.
     */
    var mCurrentRelation: RelationshipStatus? = null
    private val TAG = VestMemberDetailFragment::class.java.simpleName
    /**
     * Read from the application context when the instance is built, so the tab title is available
     * before the fragment is attached.
     */
    private val mNewestMomentTitle = AppContextHolder.getContext().getString(R.string.new_member_detail_tab_moment)
    private var mBestFriendWallTitle = "挚友墙"
    /**
     * The wall tab's index as returned by getTitlePosition in notifyTableLayout; it stays -1 until
     * the tabs are first built.
     */
    private var mBestFriendWallTitlePosition = -1
    private var memberAlbumManger: MemberAlbumManager? = null
    private var titleOffsetListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Set from the pre_load argument in initDataAndView. When true, lazy loading is switched off
     * and onViewCreated runs lazyLoadDataAndView directly.
     */
    private var preLoad = false
    /**
     * This flag and the next one make each exposure event fire at most once per fragment instance,
     * however many relation events arrive.
     */
    private var mTrackedFriendRoseExpose = false
    private var mTrackedSendRingExpose = false
    /**
     * Makes sure the start dot for the first tab is recorded only once, even if notifyTableLayout
     * builds the tabs after a later call.
     */
    private var isFirstPageView = true
    /**
     * When null, setFollowingButtonWithRose falls back to a price of 20 in the become-friend
     * label.
     */
    private var mConfigurationModel: ConfigurationModel? = null

    /**
     * Builds the click listener handed to the base info view. A click opens a
     * SingleTeamMemberDialog for the shown member, registered under the tag that onPause uses to
     * dismiss it.
     */
    private fun createMemberInfoListener(member: V2Member) = object : MemberDetailClickListener {
        override fun onClick() {
            val fragment = SingleTeamMemberDialog(
                requireContext(),
                "个人详情页",
                "",
                member.id,
                0,
                false,
                false,
                false,
                member.is_matchmaker,
                object : SingleTeamCallback {
                    override fun onClicksingleTeamMember(targetId: String?) {
                        // Navigation happens only when the shown member is the signed-in member;
                        // on anyone else's page, picking an entry in the dialog does nothing.
                        if (member.id != currentMember?.id) return

                        if (!TextUtils.isEmpty(targetId)) {
                            // Requires a live context and a working network, and a non-empty
                            // target id as checked above, before opening the picked member's page.
                            if (null != context && NetworkUtils.checkNetwork(context)) {
                                JumpUtils.openMemberDetailFromVideo(context, targetId, "", "", true, "", "")
                            }
                        }
                    }
                }
            )
            // This tag must stay identical to the one onPause looks up, otherwise the dialog would
            // survive pausing.
            fragment.show(childFragmentManager, "SingleTeamMemberListDialog")
        }

    }

    private fun getAppbarLayout(view: View) = view.findViewById<AppBarLayout>(R.id.appbarLayout)

    /**
     * Under the Smo flag the follow and become-friend buttons live inside this view; for other
     * apps they are separate "_vest" ids on the root layout.
     */
    fun getBaseInfoLayout(view: View) = view.findViewById<VestMemberDetailBaseInfoView>(R.id.baseInfoLayout)

    /**
     * The Smo branch searches inside the base info view and other apps use becomeFriendButtonVest
     * on the root. Either branch yields null while mView is null, so callers must keep their ?.
     * chains.
     */
    private fun getBecomeFriendButton() = if (VestAppUtils.isSmoApp()) {
        mView?.let { getBaseInfoLayout(it) }?.findViewById<TextView>(R.id.becomeFriendButton)
    } else {
        mView?.let { getBecomeFriendButtonVest(it) }
    }

    private fun getBecomeFriendButton(view: View) = view.findViewById<TextView>(R.id.becomeFriendButton)

    private fun getBecomeFriendButtonVest(view: View) = view.findViewById<TextView>(R.id.becomeFriendButtonVest)

    /**
     * Maps comeFrom to the page label sent with exposure tracking. Live pages are checked first
     * through LiveRoomPageFilter. The visitor-record page gets different labels for VIP and
     * non-VIP viewers. Unknown ids pass through unchanged and null becomes an empty string, so
     * "page_home" gives "首页推荐" while "x" gives "x".
     */
    private fun getComeFromTrack(): String {
        val fromPageId = comeFrom
        return when {
            LiveRoomPageFilter.isLivePage(fromPageId) ->
                "直播间"
            fromPageId == "conversation_list" ->
                "消息"
            fromPageId == "conversation" ->
                "私信详情"
            fromPageId == "page_home" ->
                "首页推荐"
            fromPageId == "page_same_city" ->
                "首页同城"
            fromPageId == "page_recom_moment" ->
                "动态推荐"
            fromPageId == "page_moment_detail" ->
                "旧动态详情"
            fromPageId == "page_moment_comment" ->
                "评论"
            fromPageId == "moment_recommend_user" ->
                "沉浸式动态详情"
            fromPageId == "page_visitor_record" ->
                if (ExtCurrentMember.mine(AppContextHolder.getContext()).vip) "最近访客" else "最近访客限定"
            fromPageId == "page_liked_me" ->
                "打招呼的人"
            fromPageId == "page_nearby_people" ->
                "附近的人"
            fromPageId == "me_follow" ->
                "好友_我关注"
            fromPageId == "page_comment_reply" ->
                "互动通知"
            else -> fromPageId.orEmpty()
        }
    }

    /**
     * Same flag split as the become-friend button: the Smo flag reads textFollow inside the base
     * info view, and other apps read textFollow_vest on the root.
     */
    fun getFollowButton() = if (VestAppUtils.isSmoApp()) {
        mView?.let { getBaseInfoLayout(it) }?.findViewById<TextView>(R.id.textFollow)
    } else {
        mView?.let { getTextFollowVest(it) }
    }

    fun getFollowButtonLayout() = if (VestAppUtils.isSmoApp()) {
        mView?.let { getBaseInfoLayout(it) }?.findViewById<View>(R.id.follow_bt_layout)
    } else {
        mView?.let { getFollowBtLayoutVest(it) }
    }

    private fun getFollowBtLayout(view: View) = view.findViewById<View>(R.id.follow_bt_layout)

    private fun getFollowBtLayoutVest(view: View) = view.findViewById<View>(R.id.follow_bt_layout_vest)

    private fun getImageBack(view: View) = view.findViewById<ImageView>(R.id.image_back)

    private fun getIvAvatar(view: View) = view.findViewById<ImageView>(R.id.iv_avatar)

    private fun getIvRootBack(view: View) = view.findViewById<ImageView>(R.id.ivRootBack)

    private fun getLoopSVGAView(view: View) = view.findViewById<CustomSVGAImageView>(R.id.loopSVGA)

    private fun getMemberDetailAvatarBg(view: View) = view.findViewById<ImageView>(R.id.member_detail_avatar_bg)

    private fun getNewBaseInfoLayout(view: View) = view.findViewById<MemberDetailBaseInfoView>(R.id.newBaseInfoLayout)

    private fun getOnceSVGAView(view: View) = view.findViewById<CustomSVGAImageView>(R.id.onceSVGAView)

    private fun getStlMemberDetailB(view: View) = view.findViewById<UiKitTabLayout>(R.id.tabLayoutMemberDetail)

    private fun getTextFollow(view: View) = view.findViewById<TextView>(R.id.textFollow)

    private fun getTextFollowVest(view: View) = view.findViewById<TextView>(R.id.textFollow_vest)

    private fun getTextEdit(view: View) = view.findViewById<TextView>(R.id.editText)

    private fun getTextTitleNickname(view: View) = view.findViewById<TextView>(R.id.text_title_nickname)

    private fun getToolbar(view: View) = view.findViewById<Toolbar>(R.id.toolbar)

    private fun getTvRightBt(view: View) = view.findViewById<TextView>(R.id.tv_right_bt)

    private fun getViewPagerPhoto(view: View) = view.findViewById<ViewPager>(R.id.viewPager_photo)

    private fun getViewPagerTab(view: View) = view.findViewById<ViewPager>(R.id.viewPager_tab)

    /**
     * The DoubleButtonView uses the B style for every app except the Youxian, Youyu and Shujian
     * flags. Youyu and Shujian then each restyle one side of it.
     */
    override fun initDataAndView() {
        preLoad = arguments?.getBoolean("pre_load", false) ?: false

        // With preLoad on, lazy loading is disabled because onViewCreated performs the load
        // itself.
        mIsOpenLazyLoad = !preLoad
        (mView?.findViewById<View>(R.id.doubleButtonView) as? DoubleButtonView)?.apply {
            if (VestAppUtils.isYouxianApp().not() && !VestAppUtils.isYouyuApp() && !VestAppUtils.isShujianApp()) {
                setUseBStyle(true)
            } else {
                setUseBStyle(false)
            }
        }

        if (VestAppUtils.isYouyuApp()) {
            (mView?.findViewById<View>(R.id.doubleButtonView) as? DoubleButtonView)?.let {
                it.getLeftButton()?.setLoadButtonBackground(R.drawable.doubleButtonLeftBg)
            }
        }
        if (VestAppUtils.isShujianApp()) {
            (mView?.findViewById<View>(R.id.doubleButtonView) as? DoubleButtonView)?.let {
                it.getRightButton()?.setLoadButtonBackground(R.drawable.doubleButtonRightBg)
            }
        }
    }

    /**
     * Creates the album manager on the album RecyclerView inside the base info view. If either
     * view is missing it stays null, and the later updateMember and refresh calls are skipped.
     */
    override fun lazyLoadDataAndView() {
        super.lazyLoadDataAndView()
        memberAlbumManger = mView?.let { getBaseInfoLayout(it) }?.findViewById<RecyclerView>(R.id.albumRecyclerView)?.let {
            MemberAlbumManager(context, it, isSelf)
        }
    }

    /**
     * Returns early once the fragment is detached. When unreal is 1, the shown member gets the
     * viewer's location, and an age of the viewer's age plus member_id mod 3. For example, age 25
     * with member_id "1004" gives 25 + 2 = 27.
     */
    override fun notifyBaseInfo(member: V2Member) {
        if (!isAdded) {
            return
        }
        if (unreal != null && unreal!!.toInt() == 1) {
            member.current_location = currentMember?.current_location?.let { com.daltavia.feature.live.familyroom.top.bean.CurrentLocation(it.province, it.city, it.district) }
            currentMember?.let {
                val age = it.age
                try {
                    val id = member.member_id

                    // A null member_id adds 0. A non-numeric id makes parseInt throw, and the
                    // catch falls back to the viewer's age unchanged.
                    val append = age + (id?.let { memberId -> Integer.parseInt(memberId) % 3 } ?: 0)
                    member.age = append
                } catch (e: Exception) {
                    member.age = age
                }
            }
        }

        // Only the vest base info view is used here: the newer layout is always hidden, and the
        // vest one receives the member, comeFrom and the dialog listener.
        mView?.let { getNewBaseInfoLayout(it) }?.visibility = View.GONE
        mView?.let { getBaseInfoLayout(it) }?.apply {
            notifyBaseInfo(member, comeFrom)
            visibility = View.VISIBLE
            mViewClickLisnter = createMemberInfoListener(member)
        }
    }

    /**
     * Stores the member as target, which refreshFollowButton later compares with the signed-in
     * member.
     */
    override fun notifyMemberChanged(member: V2Member) {
        if (!isAdded) {
            return
        }
        target = member
    }

    /**
     * Locally cached data is ignored, so tabs are built only from a fresh result. The
     * TabLayoutManager is created once; every later call only reapplies the tab theme.
     */
    override fun notifyTableLayout(member: V2Member, isLocalData: Boolean) {
        if (!isAdded) {
            return
        }
        if (isLocalData) {
            return
        }
        if (mTabLayoutManager == null) {
            mTabLayoutManager = TabLayoutManager(context)
            mTabLayoutManager?.addItemTitle(mNewestMomentTitle)
            mTabLayoutManager?.setTabTextColor(ThemeControlData.textColor)
            mTabLayoutManager?.setSelectedTabTextColor(ThemeControlData.textColor)
            // The moment-list fragment class is resolved through the router path and cast to a
            // Fragment class, so the cast fails if that path maps to a non-fragment class.
            mTabLayoutManager?.addItemFragment(Router.getFragmentClass("/moment/memberClass") as Class<out Fragment>)
            mTabLayoutManager?.addItemFragment(WebViewFragment::class.java)
            // If a title lookup misses and yields null, the position falls back to -1, and the
            // initFragment and onPageSelected checks then never match it.
            mMomentPosition = mTabLayoutManager?.getTitlePosition(mNewestMomentTitle) ?: -1
            mBestFriendWallTitlePosition = mTabLayoutManager?.getTitlePosition(mBestFriendWallTitle) ?: -1
            mTabLayoutManager?.setBundler(mMomentPosition, "member_detail_moment", true)
            // The first tab is the moment tab when the member has at least one moment, otherwise
            // index 0. A count of 3 selects mMomentPosition, while a missing moment object or a
            // count of 0 selects 0.
            oldPosition = if (member.moment?.count ?: 0 > 0) {
                mMomentPosition
            } else {
                0
            }

            // A preloaded page is not visible yet, so no start dot is recorded for it;
            // isFirstPageView keeps a later build from recording a second one.
            if (!preLoad) {
                if (isFirstPageView) {
                    dotStartOrEnd(oldPosition, true)
                    isFirstPageView = false
                }
            }

            // For an existing relationship the pager opens on the wall position, while oldPosition
            // keeps the moment-based choice made above.
            val currentItem = if (isRelationship) {
                mBestFriendWallTitlePosition
            } else {
                oldPosition
            }
            mTabLayoutManager?.setCurrentItem(currentItem, false)
            mTabLayoutManager?.setInitAndPageChangedListener(object : TabLayoutManager.InitAndPageChangedListener {
                override fun initFragment(fragment: Fragment, position: Int) {
                    // Only the moment tab receives arguments. The scene id prefers videoRoomId,
                    // then liveRoomId, then an empty string, and the self flag controls whether
                    // the create-moment button shows.
                    if (position == mMomentPosition) {
                        val videoRoomId = videoRoomId
                        val liveRoomId = liveRoomId

                        val sceneId = when {
                            !StringUtil.isEmpty(videoRoomId) -> videoRoomId
                            !StringUtil.isEmpty(liveRoomId) -> liveRoomId
                            else -> ""
                        }
                        Bundle().apply {
                            putString("target_id", member.id)
                            putBoolean("create_momentbtn_visible", isSelf)
                            putString("come_from_page", comeFrom)
                            putString("scene_id", sceneId)
                            putBoolean("block", member.block)
                            putString("recomid", recomid)
                            putString("visitor_recom_id", visitorRecomid)
                        }.let {
                            fragment.arguments = it
                        }
                        // Posted each time the moment tab's fragment is set up, before its
                        // background is forced to white.
                        EventPoster.post(MomentRefreshEvent(false))
                        if (fragment is MemberDetailFragment) {
                            fragment.setBackgroundColor(Color.parseColor("#FFFFFF"))
                        }
                    }
                }

                // Re-selecting the same page does nothing. Otherwise the old tab's end dot is
                // recorded before the new tab's start dot, and oldPosition moves only after both
                // so the next change ends the right tab.
                override fun onPageSelected(position: Int) {
                    if (oldPosition != position) {
                        dotStartOrEnd(oldPosition, false)
                        dotStartOrEnd(position, true)
                        if (!handClick) {
                            // The tab label is "动态" for the moment tab, "挚友墙" for the wall tab,
                            // and empty for any other index.
                            SensorsTracker.trackTabClick(
                                SensorsTracker.getCurrentPage(), when {
                                    position == mMomentPosition ->
                                        "动态"
                                    position == mBestFriendWallTitlePosition ->
                                        "挚友墙"
                                    else -> ""
                                }
                            )
                            handClick = false
                        }
                        oldPosition = position
                    }
                }
            })

            // The tabs are attached only when fgManager, set in onCreateContentView, and both the
            // tab pager and tab layout exist. Otherwise the manager is built but never shown.
            setTabTheme()
            fgManager?.let {
                val viewPagerTab = mView?.let { view -> getViewPagerTab(view) }
                val tabLayout = mView?.let { view -> getStlMemberDetailB(view) }
                if (viewPagerTab != null && tabLayout != null) {
                    mTabLayoutManager?.setView(it, viewPagerTab, tabLayout)
                }
            }

        } else {
            setTabTheme()
        }
    }

    /**
     * Reapplies spread mode, the 14/16 text sizes and the ThemeControlData colour.
     * setTabTextColorNow also recolours the already created moment and wall tabs, so a theme that
     * arrives after the tabs exist still takes effect.
     */
    private fun setTabTheme() {
        mTabLayoutManager?.setTabLayoutMode("spread")
        //设置字体大小
        mTabLayoutManager?.setTabSize(14F, 16F)
        mTabLayoutManager?.setTabTextColor(ThemeControlData.textColor)
        mTabLayoutManager?.setSelectedTabTextColor(ThemeControlData.textColor)
        mTabLayoutManager?.setTabTextColorNow(mMomentPosition, ThemeControlData.textColor)
        mTabLayoutManager?.setTabTextColorNow(mBestFriendWallTitlePosition, ThemeControlData.textColor)
    }

    /**
     * Plays the theme's two animations when their URLs are non-empty. The one-shot view stops and
     * hides itself after a successful play, and the loop view is given a loop count of -1 before
     * starting. Runs from notifyTheme and on every onResume; onPause stops both animations.
     */
    private fun setThemeSVGA() {
        ThemeControlData.let { data ->
            if (!TextUtil.isEmpty(data.home_once_svga_url)) {
                mView?.let { view ->
                    getOnceSVGAView(view)?.showEffect(URL(data.home_once_svga_url.toString()), object : CustomSVGAImageView.Callback {
                        override fun onSuccess(svgaImageView: CustomSVGAImageView) {
                            mView?.let { view ->
                                getOnceSVGAView(view)?.stopEffect()
                            }
                            mView?.let { view -> getOnceSVGAView(view) }?.visibility = View.GONE
                        }

                        override fun onError(message: String?) {
                        }
                    })
                }

            }
            if (!TextUtil.isEmpty(data.home_loop_svga_url)) {

                mView?.let {
                    getLoopSVGAView(it)?.setmLoops(-1)
                }
                mView?.let {
                    getLoopSVGAView(it)?.showEffect(URL(data.home_loop_svga_url.toString()), null)
                }
            }
        }
    }

    /**
     * A theme id above 0 starts the theme animations. Otherwise the root back image loses its
     * background resource, clearing any earlier theme image.
     */
    override fun notifyTheme() {
        super.notifyTheme()
        if (ThemeControlData.theme_id > 0) {
            setThemeSVGA()
        } else {
            mView?.let {
                getIvRootBack(it)?.setBackgroundResource(0)
            }
        }
    }

    /**
     * Subscribed on the main thread but overridden with an empty body, so moment events reach this
     * fragment and change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMomentResponse(event: MomentEvent) {
    }

    /**
     * Without network the whole method returns before super, so no title-bar listeners are set.
     * The edit button shows only on the viewer's own page, and for a relationship the app bar
     * starts collapsed without animation.
     */
    override fun notifyTitleBar(member: V2Member) {
        if (!NetworkUtils.checkNetwork(context)) {
            return
        }
        super.notifyTitleBar(member)
        mView?.let {
            getImageBack(it)?.setOnClickListener(this@VestMemberDetailFragment)
        }
        mView?.let {
            getTvRightBt(it)?.setOnClickListener(this@VestMemberDetailFragment)
        }

        mView?.let { v -> getTextEdit(v)?.setOnClickListener { rightButtonOperation() } }
        if (isSelf) {
            mView?.let {
                getTextEdit(it)?.visibility = View.VISIBLE
            }

        } else {
            mView?.let {
                getTextEdit(it)?.visibility = View.GONE
            }

        }
        if (isRelationship) {
            mView?.let {
                getAppbarLayout(it)?.setExpanded(false, false)
            }
        }

        // The threshold is two fifths of the scroll range, using integer math. With a range of 500
        // the threshold is 200. An offset of -100 clears the title and tints the toolbar at alpha
        // 100/200 = 0.5, while -300 shows the nickname at full colour. A range of 0 makes the
        // threshold 0, so only the else branch can ever run.
        mView?.let {
            titleOffsetListener?.let { old -> getAppbarLayout(it)?.removeOnOffsetChangedListener(old) }
            titleOffsetListener = AppBarLayout.OnOffsetChangedListener { layout, i ->
                // 透明度改变
                if (Math.abs(i) < layout.totalScrollRange * 2 / 5) {
                    mView?.let {
                        getTextTitleNickname(it)?.let {
                            if (it.text.toString().isNotEmpty()) {
                                it.text = ""
                            }
                        }
                    }

                    if (NetworkUtils.checkNetwork(context)) {
                        mView?.let {
                            getToolbar(it)?.setBackgroundColor(
                                changeAlpha(
                                    ContextCompat.getColor(context as Activity, R.color.toolbarBgColor),
                                    Math.abs(i * 1.0f) / (layout.totalScrollRange * 2 / 5)
                                )
                            )
                        }
                    }
                    setTitleBar(true)
                    // Youyu keeps its own right-button look; other apps switch to a white rounded
                    // background with dark text while expanded.
                    if (!VestAppUtils.isYouyuApp()) {
                        mView?.let {
                            getTvRightBt(it)?.setBackgroundResource(R.drawable.tabBgWhiteRound)
                            getTvRightBt(it)?.setTextColor(Color.parseColor("#d9000000"))
                        }
                    }
                } else {
                    mView?.let {
                        getTextTitleNickname(it)?.let {
                            if (member.nickname != it.text.toString()) {
                                it.text = member.nickname
                            }
                        }
                    }

                    if (NetworkUtils.checkNetwork(context)) {
                        mView?.let {
                            getToolbar(it)?.setBackgroundColor(
                                ResourceColorUtil.getColor(
                                    resources,
                                    R.color.toolbarBgColor,
                                    context?.theme
                                )
                            )
                        }
                    }
                    setTitleBar(false)
                    // Only the Guyou flag uses the dark icon here; every other app uses the white
                    // one.
                    val backIconId = when {
                        VestAppUtils.isXianbanApp() -> {
                            R.drawable.titleBarIconWhite
                        }
                        VestAppUtils.isGuyouApp() -> {
                            R.drawable.titleBarIconDark
                        }
                        else -> {
                            R.drawable.titleBarIconWhite
                        }
                    }

                    if (!VestAppUtils.isYouyuApp()) {
                        mView?.let {
                            getTvRightBt(it)?.setBackgroundResource(backIconId)
                            getTvRightBt(it)?.setTextColor(Color.parseColor("#ffffff"))
                        }
                    }
                }
            }.also { listener -> getAppbarLayout(it)?.addOnOffsetChangedListener(listener) }
        }
    }

    /**
     * Prefers recomId over recom_id and expId over exp_id, so the camel-case fields win whenever
     * both are set.
     */
    override fun notifyTrackExpose(targetMember: V2Member, omit_visitor: Int) {
        SensorsTracker.trackExpose(
            ExtCurrentMember.mine(AppContextHolder.getContext()).id,
            targetMember.id,
            targetMember.recomId ?: targetMember.recom_id,
            targetMember.expId ?: targetMember.exp_id,
            omit_visitor,
            getComeFromTrack()
        )
    }

    /**
     * The photo pager is kept at a 1080:495 ratio of the screen width, so 1080 gives 495 and 720
     * gives 330. photoUrls is rebuilt from scratch each call.
     */
    override fun notifyViewPager(member: V2Member) {
        if (!isAdded) {
            return
        }
        val screenWidth = ScreenUtils.screenWidth
        if (screenWidth > 0) {
            mView?.let { getViewPagerPhoto(it) }?.layoutParams?.let { it.height = (screenWidth / 1080f * 495).toInt() }
        }
        photoUrls?.clear()
        // && binds before ||, so the avatar is added when its status is 1, or when its status is 0
        // and its URL has no "/default/". A status of 0 with a null URL adds nothing.
        if (member.avatar_status == 0 && member.avatar_url?.contains("/default/") == false || member.avatar_status == 1) {
            member.avatar_url?.let { photoUrls?.add(it) }
        }
        // Xianban only shows the background view without loading an image. The listed apps load
        // the avatar into it and show it. All others load it but leave its visibility as the
        // layout sets it.
        if (VestAppUtils.isXianbanApp()) {
            mView?.let { getMemberDetailAvatarBg(it)?.visibility = View.VISIBLE }
        } else if (VestAppUtils.isSihuaApp() ||
            VestAppUtils.isShujianApp() ||
            VestAppUtils.isQianyuApp() ||
            VestAppUtils.isOrangeMeetApp() ||
            VestAppUtils.isSmoApp() ||
            VestAppUtils.isCloseFriendsApp()
        ) {
            mView?.let { getMemberDetailAvatarBg(it)?.let { v -> ImageLoader.load(v, member.avatar_url) } }
            mView?.let { getMemberDetailAvatarBg(it)?.visibility = View.VISIBLE }
        } else {
            mView?.let { getMemberDetailAvatarBg(it)?.let { v -> ImageLoader.load(v, member.avatar_url) } }
        }
        mView?.let { getIvAvatar(it)?.let { v -> ImageLoader.load(v, member.avatar_url, R.drawable.avatarPlaceholder, true) } }
        if (VestAppUtils.isSmoApp()) {
            mView?.findViewById<ImageView>(R.id.ivAvatarLarge)?.let { v ->
                ImageLoader.load(v, member.avatar_url, R.drawable.avatarPlaceholder, true)
            }
        }
        // Only the Shujian, Shunban and Guyou flags, plus the fallback, get the dark back icon;
        // the other listed apps get the white one.
        val backIconId = when {
            VestAppUtils.isXianbanApp() -> {
                R.drawable.backIconWhite

            }
            VestAppUtils.isSihuaApp() || VestAppUtils.isYouyuApp() -> {
                R.drawable.backIconWhite
            }
            VestAppUtils.isShujianApp() -> {
                R.drawable.backIconDark
            }
            VestAppUtils.isShunbanApp() -> {
                R.drawable.backIconDark
            }
            VestAppUtils.isOrangeMeetApp() -> {
                R.drawable.backIconWhite
            }
            VestAppUtils.isSmoApp() -> {
                R.drawable.backIconWhite
            }
            VestAppUtils.isCloseFriendsApp() -> {
                R.drawable.backIconWhite
            }
            VestAppUtils.isQianyuApp() -> {
                R.drawable.backIconWhite
            }
            VestAppUtils.isGuyouApp() -> {
                R.drawable.backIconDark
            }
            else -> {
                R.drawable.backIconDark
            }
        }
        mView?.let { getImageBack(it)?.setImageResource(backIconId) }
        // Smo swaps the small avatar for the large one, OrangeMeet hides the small avatar only,
        // and every other app shows the small avatar.
        if (VestAppUtils.isSmoApp()) {
            mView?.findViewById<ImageView>(R.id.ivAvatarLarge)?.apply {
                visibility = View.VISIBLE
            }
            mView?.let { getIvAvatar(it) }?.apply {
                visibility = View.GONE
            }
        } else if (VestAppUtils.isOrangeMeetApp()) {
            mView?.let { getIvAvatar(it) }?.apply {
                visibility = View.GONE
            }
        } else {
            mView?.let { getIvAvatar(it) }?.apply {
                visibility = View.VISIBLE
            }
        }
        // Both avatar views open the big-picture viewer, which does nothing while photoUrls is
        // empty.
        mView?.let {
            getMemberDetailAvatarBg(it)?.setOnClickListener {
                gotoBigPicture(member)
            }
        }
        mView?.let {
            getIvAvatar(it)?.setOnClickListener {
                gotoBigPicture(member)
            }
        }

        memberAlbumManger?.bindMember(member)
        var photoSize = 0
        member.photos?.let {
            photoSize = it.size
        }

        val baseInfoLayout = mView?.let { getBaseInfoLayout(it) }
        // The album shows on the viewer's own page or when the member has photos. Otherwise Youyu
        // keeps its space with INVISIBLE and other apps remove it with GONE.
        baseInfoLayout?.findViewById<View>(R.id.layoutAlbum)?.visibility =
            if (isSelf || photoSize > 0) View.VISIBLE else if (VestAppUtils.isYouyuApp()) View.INVISIBLE else View.GONE

        // OrangeMeet uses a header row and btnUploadPhoto, and other apps use ivUploadPhoto. In
        // both cases the upload control is visible and clickable only on the viewer's own page.
        if (VestAppUtils.isOrangeMeetApp()) {
            baseInfoLayout?.findViewById<View>(R.id.layoutAlbumHeader)?.visibility = if (isSelf || photoSize > 0) View.VISIBLE else View.GONE
            baseInfoLayout?.findViewById<View>(R.id.btnUploadPhoto)?.let {
                it.visibility = if (isSelf) View.VISIBLE else View.GONE
                it.setOnClickListener {
                    uploadImage()
                }
            }
        } else {
            baseInfoLayout?.findViewById<View>(R.id.ivUploadPhoto)?.let {
                it.visibility = if (isSelf) View.VISIBLE else View.GONE
                it.setOnClickListener {
                    uploadImage()
                }
            }
        }
    }

    /**
     * Does nothing when photoUrls is null or empty. Otherwise it opens the viewer at index 0 with
     * request code 204 and records a click event for the avatar.
     */
    private fun gotoBigPicture(member: V2Member) {
        if (photoUrls?.isNotEmpty() == true) {
            var intent = Intent(context, BigPictureActivity::class.java)
            intent.putExtra("targetId", targetId)
            intent.putExtra("comeFrom", comeFrom)
            intent.putExtra("videoRoomId", videoRoomId)
            intent.putExtra("source_id", sourceId)
            intent.putStringArrayListExtra("photoUrls", photoUrls)
            intent.putExtra("currentPosition", 0)
            intent.putExtra("cupid", cupid)
            startActivityForResult(intent, 204)
            SensorsTracker.trackEvent(
                "mutual_click_template",
                SensorsModel.build()
                    .mutual_click_type("点击")
                    .mutual_object_type("member")
                    .element_content("个人详情页放大头像")
                    .mutual_click_refer_page(SensorsTracker.getReferPage())
                    .mutual_object_ID(targetId)
                    .recom_id(recomid)
                    .mutual_object_status(member.onlineState)
            )
        }


    }

    /**
     * Started without a result. The album refreshes only when an EventUploadImage reports success
     * through onUploadImageSuccess.
     */
    private fun uploadImage() {
        var intent = Intent(context, SendPhotoActivity::class.java)
        context?.startActivity(intent)
    }

    /**
     * Needs the follow button and a context, otherwise it returns before touching
     * mCurrentRelation. The button text comes from the relation, with text-only mode when the
     * event is from live or carries the live button text.
     */
    private fun onInflateRelationViews(event: EventGetRelation?) {
        val tvRightBt = getFollowButton() ?: return
        val activity = context ?: return
        getFollowButtonLayout()?.visibility = View.VISIBLE

        mCurrentRelation = event?.relationship
        var followText: String? = null
        val shouldShowTextOnly = event?.isFromLive == true ||
                event?.buttonText == resources.getString(R.string.live_relation_button_text)
        followText = mCurrentRelation?.let {
            it.memberDetailText(activity, shouldShowTextOnly)
        }
        if (followText == null) {
            followText = ""
        }
        // Parsed as (!textOnly && roseHandled) || emptyText. When the rose button has taken over,
        // or there is no text, the follow button is left unstyled.
        if (!shouldShowTextOnly && setFollowingButtonWithRose(mCurrentRelation) || StringUtil.isEmpty(followText)) {
            return
        }
        tvRightBt.visibility = View.VISIBLE
        tvRightBt.text = followText
        val drawableLeft = mCurrentRelation?.let {
            it.memberDetailDrawableStart(activity)
        }
        tvRightBt.setCompoundDrawablesRelative(drawableLeft, null, null, null)
        // A null relation gives background resource 0, which clears the background, and black
        // text.
        tvRightBt.setBackgroundResource(mCurrentRelation?.let {
            it.memberDetailDrawableBackRes()
        } ?: 0)
        tvRightBt.setTextColor(mCurrentRelation?.let {
            it.memberDetailTextColor(activity)
        } ?: Color.BLACK)
        // The first time the label equals the send-ring text, gift data is requested and one
        // exposure is tracked; the flag blocks repeats.
        if (!mTrackedSendRingExpose && followText == resources.getString(R.string.click_send_ring)) {
            EventBusManager.post(EventInitGiftsData())
            mView?.let { getBaseInfoLayout(it) }?.trackExposeEvent("赠送花环")
            mTrackedSendRingExpose = true
        }
    }

    /**
     * Returns true only when the paid become-friend button has replaced the follow button. For a
     * super-like relation the label reads like "加好友 | 20", using the configured rose count or 20
     * when there is no configuration. The follow button is hidden and an exposure is tracked once.
     */
    private fun setFollowingButtonWithRose(relationshipStatus: RelationshipStatus?): Boolean {
        when {
            relationshipStatus != null && relationshipStatus.showSuperLike() -> {
                val noSuperLikeNumberRequirement = "加好友"
                val numberRequired = if (mConfigurationModel != null) {
                    mConfigurationModel!!.friend_request_rose_count
                } else {
                    20
                }
                getBecomeFriendButton()?.text = "$noSuperLikeNumberRequirement | $numberRequired"
                getBecomeFriendButton()?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        EventBusManager.post(EventBecomeFriend())
                        mView?.let { getBaseInfoLayout(it) }?.trackClickEvent("加好友20玫瑰")
                    }
                })
                getFollowButton()?.visibility = View.GONE
                getBecomeFriendButton()?.visibility = View.VISIBLE

                if (!mTrackedFriendRoseExpose) {
                    mView?.let { getBaseInfoLayout(it) }?.trackExposeEvent("加好友20玫瑰")
                }
                mTrackedFriendRoseExpose = true

                val v3Configuration = getV3Configuration()
                // When the v3 configuration turns off paying to add friends, the become-friend
                // button is hidden again and false lets the caller fill in the follow button
                // instead.
                return if (v3Configuration != null && v3Configuration.remove_pay_to_add_friends == 1) {
                    getBecomeFriendButton()?.visibility = View.GONE
                    false
                } else {
                    true
                }
            }
            else -> {
                // Any other relation, including null, hides the become-friend button and returns
                // false.
                getBecomeFriendButton()?.visibility = View.GONE
            }
        }
        return false
    }

    /**
     * fgManager is set before inflating because notifyTableLayout needs it to attach the tabs. An
     * unmatched flag falls back to the same layout as Shunban, and the binding is built from that
     * root.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        fgManager = childFragmentManager
        val root = inflater.inflate(
            when {
                VestAppUtils.isXianbanApp() -> {
                    R.layout.layoutMemberDetailVariant1
                }

                VestAppUtils.isSihuaApp() -> {
                    R.layout.layoutMemberDetailVariant2
                }
                VestAppUtils.isShujianApp() -> {
                    R.layout.layoutMemberDetailVariant3
                }
                VestAppUtils.isShunbanApp() -> {
                    R.layout.layoutMemberDetailVariant4
                }
                VestAppUtils.isYuanhuaApp() -> {
                    R.layout.layoutMemberDetailVariant5
                }
                VestAppUtils.isYouxianApp() -> {
                    R.layout.layoutMemberDetailVariant6
                }
                VestAppUtils.isYouyuApp() -> {
                    R.layout.layoutMemberDetailVariant7
                }
                VestAppUtils.isQianyuApp() -> {
                    R.layout.layoutMemberDetailVariant8
                }
                VestAppUtils.isOrangeMeetApp() -> {
                    R.layout.layoutMemberDetailVariant9
                }
                VestAppUtils.isSmoApp() -> {
                    R.layout.layoutMemberDetailVariant10
                }
                VestAppUtils.isCloseFriendsApp() -> {
                    R.layout.layoutMemberDetailVariant11
                }
                VestAppUtils.isGuyouApp() -> {
                    R.layout.layoutMemberDetailVariant12
                }
                else -> {
                    R.layout.layoutMemberDetailVariant4
                }
            }, container, false
        )
        binding = MemberDetailBinding2.bind(root)
        return root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun refreshFollowButton(event: EventGetRelation?) {
        // Ignored on AI detail pages. Otherwise it uses target, which notifyMemberChanged stores,
        // as the member to compare.
        if (isAiDetail) return
        refreshFollowButton(currentMember, target, event)
    }


    /**
     * A null event, or matching ids, hides all three buttons. Matching also covers both ids being
     * null. Live events take the onInflateDefault path, which leaves mCurrentRelation as an
     * earlier event set it.
     */
    fun refreshFollowButton(currentMember: CurrentMember?, targetMember: V2Member?, event: EventGetRelation?) {
        // 如果是自己的情况下，立即返回
        val isSelf = currentMember?.id == targetMember?.id
        if (event == null || isSelf) {
            getFollowButton()?.visibility = View.GONE
            getFollowButtonLayout()?.visibility = View.GONE
            getBecomeFriendButton()?.visibility = View.GONE
            return
        }
        if (event.isFromLive) {
            onInflateDefault(event.buttonText)
        } else {
            onInflateRelationViews(event)
        }
        // The listener is set again on every event, with a 1000 ms debounce. NONE or FOLLOWED
        // posts a follow and hides the layout when it completes. The send-ring text opens the
        // avatar gift panel, and FOLLOW cancels. The text check runs before the FOLLOW check.
        getFollowButton()?.setOnClickListener(object : NoDoubleClickListener(1000L) {
            override fun onNoDoubleClick(v: View?) {
                mCurrentRelation?.let {
                    if (it.checkRelation(RelationshipStatus.Relation.NONE) ||
                        it.checkRelation(RelationshipStatus.Relation.FOLLOWED)
                    ) {
                        mView?.let { view ->
                            getBaseInfoLayout(view)?.postFollow(targetMember, getFollowButton(), LiveRoomPageFilter.isLivePage(comeFrom)) {
                                getFollowButtonLayout()?.visibility = View.GONE
                            }
                        }
                    } else if (getFollowButton()?.text?.toString() == resources.getString(R.string.click_send_ring)) {
                        EventBusManager.post(EventGiftsPanel(GiftStyle.AVATAR))
                        mView?.let { getBaseInfoLayout(it) }?.trackClickEvent("赠送花环")
                    } else if (it.checkRelation(RelationshipStatus.Relation.FOLLOW)) { // 取消关注
                        mView?.let { view -> getBaseInfoLayout(view) }?.cancelFollow(targetMember)
                    }
                }


            }
        })
    }

    /**
     * Shows the follow button and its layout only when the live text equals the have-rose note.
     * The button's text is not changed here, and the become-friend button is always hidden.
     */
    private fun onInflateDefault(buttonText: String?) {
        if (buttonText == getString(R.string.text_have_rose_note)) {
            getFollowButton()?.visibility = View.VISIBLE
            getFollowButtonLayout()?.visibility = View.VISIBLE
            getBecomeFriendButton()?.visibility = View.GONE
        } else {
            getFollowButton()?.visibility = View.GONE
            getFollowButtonLayout()?.visibility = View.GONE
            getBecomeFriendButton()?.visibility = View.GONE
        }

    }

    override fun onUploadImageSuccess(event: EventUploadImage) {
        if (event.success) {
            memberAlbumManger?.refresh()
        }
    }

    /**
     * Stops both theme animations. The member dialog is dismissed with state loss allowed, which
     * avoids the exception a normal dismiss can throw after the state has been saved.
     */
    override fun onPause() {
        super.onPause()
        mView?.let {
            getOnceSVGAView(it)?.stopEffect()
        }
        mView?.let {
            getLoopSVGAView(it)?.stopEffect()
        }
        ((childFragmentManager.findFragmentByTag("SingleTeamMemberListDialog") as? DialogFragment?))?.dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the theme animations that onPause stopped.
        setThemeSVGA()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // preLoad is read in initDataAndView, so this immediate load happens only if that method
        // has already run; until then preLoad is still false.
        if (preLoad) {
            lazyLoadDataAndView()
        }
    }

}
