/*
 * Shows another member's detail page in a vest layout. The fragment inflates its own layout, then
 * fills the header, album, base info and a three-tab pager as the base fragment passes member data
 * to the notify* callbacks. Loading waits for lazy loading unless the "pre_load" argument is set,
 * in which case onViewCreated starts it right away. The tab pager is built once, on the first
 * non-local notifyTableLayout call, and the About Ta page it creates is kept so later
 * notifyBaseInfo calls can refresh it. Theme SVGA effects start on resume and stop on pause.
 */
package com.galtenix.member_detail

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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ui.binding.MemberDetailBinding2
import com.daltavia.event.EventBusManager
import com.google.android.material.appbar.AppBarLayout
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.uikit.view.UiKitTabLayout
import com.obrovan.core.uikit.view.stateview.StateTextView
import com.galtenix.member_detail.view.MiYouMemberDetailBaseInfoVestView
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.feature.live.singleteam.ui.SingleTeamCallback
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.live.video.widget.presenterView.SingleTeamMemberDialog
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.member_detail.ComeFromUtil
import com.daltavia.ui.member_detail.VestMemberDetailBaseFragment
import com.daltavia.ui.member_detail.event.EventGetRelation
import com.daltavia.ui.member_detail.event.EventUploadImage
import com.daltavia.ui.member_detail.model.ThemeControlData
import com.daltavia.ui.member_detail.view.MemberDetailBaseInfoView
import com.daltavia.ui.member_detail.view.MemberDetailClickListener
import com.daltavia.ui.picture_viewer.BigPictureActivity
import com.daltavia.ui.picture_viewer.SendPhotoActivity
import com.daltavia.ui.webview.container.WebViewFragment
import com.daltavia.view.tablayout.TabLayoutManager
import common.DensityUtils
import util.NetworkUtils
import screen.ScreenUtils
import image.ImageLoader
import me.daltavia.R
import momentevents.MomentEvent
import ho.MomentRefreshEvent
import app.route.JumpUtils
import org.greenrobot.eventbus.ThreadMode
import res.ResourceColorUtil
import router.Router
import util.StringUtils
import org.greenrobot.eventbus.Subscribe
import textutil.TextUtil
import zj.SensorsTracker
import webview2.H5Urls
import java.net.URL
import kotlin.math.abs

class MiYouMemberDetailVestFragment : VestMemberDetailBaseFragment() {
    private val TAG = MiYouMemberDetailVestFragment::class.java.simpleName

    /**
     * Set only when the tab pager creates the About Ta page. Until then it is null, so the refresh
     * in notifyBaseInfo is skipped.
     */
    private var aboutTaFragment: MiYouMemberDetailAboutTaVestFragment? = null
    /**
     * Created in lazyLoadDataAndView, and only if the album list view exists. It receives the
     * member in notifyViewPager and successful upload events in onUploadImageSuccess.
     */
    private var memberAlbumManger: MemberAlbumManager? = null
    private var titleOffsetListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Read from the "pre_load" argument in initDataAndView. When true, lazy loading is off,
     * onViewCreated loads the data itself, and notifyTableLayout does not start the dot for the
     * first tab.
     */
    private var preLoad = false

    /**
     * These titles are also the keys passed to getTitlePosition, so the three must stay distinct
     * for the positions to resolve.
     */
    private val mAboutTaTitle = "关于Ta"
    private val mNewestMomentTitle = "动态"
    private var mBestFriendWallTitle: String = AppContextHolder.get().getString(R.string.member_detail_best_friend_wall)

    /**
     * Both stay -1 until the tab pager is built. The page listeners compare incoming positions
     * against them.
     */
    private var mBestFriendWallTitlePosition = -1
    private var mAboutTaTitlePosition = -1

    /**
     * Makes sure the dot for tab 0 is started at most once per fragment instance.
     */
    private var isFirstPageView = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With pre-loading, lazy loading is turned off, so the load has to run here once the views
        // exist.
        if (preLoad) {
            lazyLoadDataAndView()
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Kept for the tab pager, which attaches its pages through this child manager in
        // notifyTableLayout.
        fgManager = childFragmentManager

        val view = inflater.inflate(R.layout.memberDetailVest, container, false)
        binding = MemberDetailBinding2.bind(view)
        return view
    }

    override fun initDataAndView() {
        // Missing arguments or a missing key both count as false, which leaves lazy loading on.
        preLoad = arguments?.getBoolean("pre_load", false) ?: false
        mIsOpenLazyLoad = !preLoad

    }

    override fun onUploadImageSuccess(event: EventUploadImage) {
        // Only successful uploads reach the album manager. If the manager was never created, the
        // event is dropped.
        if (event.success) {
            memberAlbumManger?.refresh()
        }
    }

    /**
     * Maps the comeFrom code to the page label sent with the expose event. Live-page sources are
     * checked first through ComeFromUtil. Unknown codes pass through unchanged, and a null code
     * becomes an empty string. For example, "page_visitor_record" gives one of two labels,
     * depending on whether the logged-in member is VIP.
     */
    private fun getComeFromTrack(): String =
        when {
            ComeFromUtil.isLivePage(comeFrom) -> {
                "直播间"
            }
            comeFrom == "conversation_list" -> {
                "消息"
            }
            comeFrom == "conversation" -> {
                "私信详情"
            }
            comeFrom == "page_home" -> {
                "首页推荐"
            }
            comeFrom == "page_same_city" -> {
                "首页同城"
            }
            comeFrom == "page_recom_moment" -> {
                "动态推荐"
            }
            comeFrom == "page_moment_detail" -> {
                "旧动态详情"
            }
            comeFrom == "page_moment_comment" -> {
                "评论"
            }
            comeFrom == "moment_recommend_user" -> {
                "沉浸式动态详情"
            }
            comeFrom == "page_visitor_record" -> {
                if (ExtCurrentMember.mine(AppContextHolder.get()).vip) "最近访客" else "最近访客限定"
            }
            comeFrom == "page_liked_me" -> {
                "打招呼的人"
            }
            comeFrom == "page_nearby_people" -> {
                "附近的人"
            }
            comeFrom == "me_follow" -> {
                "好友_我关注"
            }
            comeFrom == "page_comment_reply" -> {
                "互动通知"
            }
            else -> comeFrom.orEmpty()
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun refreshFollowButton(event: EventGetRelation?) {
        // AI detail pages ignore relation events, so their follow button is never refreshed here.
        if (isAiDetail) {
            return
        }
        baseInfoLayout?.refreshFollowButton(currentMember, target, event)
    }

    override fun lazyLoadDataAndView() {
        // The album manager is built only after the base load, and only if the album RecyclerView
        // exists. isSelf is captured at construction, so the manager keeps the value it had at
        // that moment.
        super.lazyLoadDataAndView()
        gv_album?.let {
            memberAlbumManger =
                MemberAlbumManager(
                    context,
                    it,
                    isSelf,
                )
        }
    }

    override fun notifyTheme() {
        super.notifyTheme()
        // Theme animations play only for a theme id above zero. Otherwise the root background
        // image is cleared.
        if (ThemeControlData.theme_id > 0) {
            //svga动画
            setThemeSVGA()
        } else {
            iv_root_back?.setBackgroundResource(0)
        }
    }

    /**
     * 设置主题图片
     */
    private fun setThemeSVGA() {
        val data = ThemeControlData
        // The one-shot effect stops and hides itself after a successful play. On error it is left
        // as it is.
        if (!StringUtils.isEmpty(data.home_once_svga_url)) {
            onceSVGAView?.showEffect(URL(data.home_once_svga_url.toString()), object : CustomSVGAImageView.Callback {
                override fun onSuccess(view: CustomSVGAImageView) {
                    onceSVGAView?.stopEffect()
                    onceSVGAView?.visibility = View.GONE
                }

                override fun onError(msg: String?) {}
            })
        }

        if (!StringUtils.isEmpty(data.home_loop_svga_url)) {
            // The loop view gets a loop count of -1 before it starts, and it is played with no
            // callback.
            loopSVGAView?.setmLoops(-1)
            loopSVGAView?.showEffect(URL(data.home_loop_svga_url.toString()), null)
        }
    }

    override fun onPause() {
        super.onPause()
        // Both effects stop here and are started again by setThemeSVGA in onResume.
        onceSVGAView?.stopEffect()
        loopSVGAView?.stopEffect()

        (childFragmentManager.findFragmentByTag("SingleTeamMemberListDialog") as? DialogFragment)?.dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the one-shot effect can replay after each return to the page.
        setThemeSVGA()
    }

    private fun uploadImage() {
        // Starts the photo sending screen without asking for a result. A finished upload reaches
        // the album only through onUploadImageSuccess.
        val intent = Intent(context, SendPhotoActivity::class.java)
        context?.startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMomentResponse(event: MomentEvent) {
    }

    override fun notifyBaseInfo(member: V2Member) {
        // Ignored while detached, because the views and child fragments are not available then.
        if (!isAdded) {
            return
        }
        // When unreal is 1, the shown member takes the current member's location. Its age becomes
        // the current member's age plus member_id mod 3. For example, id "1234" with age 25 gives
        // 1234 % 3 = 1, so the age is 26. A null id adds 0, and a non-numeric id throws, which
        // falls back to the plain age.
        if (unreal == 1) {
            member.current_location = currentMember?.current_location?.let { com.daltavia.feature.live.familyroom.top.bean.CurrentLocation(it.province, it.city, it.district) }
            currentMember?.let {
                val age = it.age
                member.age = try {
                    (member.member_id?.toInt() ?: 0) % 3 + age
                } catch (e: Exception) {
                    age
                }
            }
        }
        // The newer info view is hidden and the vest view is shown instead, with a click listener
        // built for this member.
        newBaseInfoLayout?.visibility = View.GONE
        baseInfoLayout?.notifyBaseInfo(member, comeFrom)
        baseInfoLayout?.visibility = View.VISIBLE
        baseInfoLayout?.mViewClickLisnter = createMemberInfoListener(member)
        aboutTaFragment?.refreshData(member)
    }

    override fun notifyMemberChanged(member: V2Member) {
        if (!isAdded) {
            return
        }
        // Only records the member as the target; nothing is redrawn here.
        target = member
    }

    /**
     * Builds a listener bound to this member. Only the single-team click is overridden.
     */
    private fun createMemberInfoListener(member: V2Member) = object : MemberDetailClickListener {

        /**
         * 梦想团点击
         */
        override fun onSingleTeamClick() {
            // requireContext throws if the fragment is detached when the click arrives.
            val context = requireContext()
            SingleTeamMemberDialog(
                context,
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
                        // Picking a team member navigates only when the shown member is the
                        // current member. Otherwise the pick is ignored.
                        if (member.id != currentMember?.id) {
                            return
                        }
                        // Navigation also needs a non-empty target id, an attached context and an
                        // available network.
                        if (!TextUtils.isEmpty(targetId) && this@MiYouMemberDetailVestFragment.context != null &&
                            this@MiYouMemberDetailVestFragment.context!!.let {
                                NetworkUtils.isNetworkAvailable(it)
                            }) {
                            val cupidId = targetId
                            JumpUtils.openMemberDetailFromVideo(
                                this@MiYouMemberDetailVestFragment.context,
                                cupidId,
                                "",
                                "",
                                true,
                                "",
                                ""
                            )
                        }
                    }
                }
            ).show(childFragmentManager, "SingleTeamMemberListDialog")
        }

    }

    override fun notifyTableLayout(member: V2Member, isLocalData: Boolean) {
        // Local data never builds the tabs, so the pager is created from non-local member data
        // only.
        if (!isAdded) {
            return
        }
        if (isLocalData) {
            return
        }
        // The first call builds the manager. Later calls take the else branch and only reapply the
        // tab theme. Titles and page classes are added in matching order: About Ta, moments (its
        // class resolved through the router), and a web view for the friend wall.
        if (mTabLayoutManager == null) {
            mTabLayoutManager = TabLayoutManager(context)
            mTabLayoutManager?.addItemTitle(mAboutTaTitle)
            mTabLayoutManager?.addItemTitle(mNewestMomentTitle)
            mTabLayoutManager?.addItemTitle(mBestFriendWallTitle)
            mTabLayoutManager?.setTabTextColor(ThemeControlData.getTextColor())
            mTabLayoutManager?.setSelectedTabTextColor(ThemeControlData.getTextColor())
            mTabLayoutManager?.addItemFragment(MiYouMemberDetailAboutTaVestFragment::class.java)
            mTabLayoutManager?.addItemFragment(Router.getRouteClass("/moment/memberClass") as Class<out Fragment>)
            mTabLayoutManager?.addItemFragment(WebViewFragment::class.java)
            // Positions are looked up by title, not hard-coded. A missing title or a null manager
            // gives -1.
            mAboutTaTitlePosition = mTabLayoutManager?.getTitlePosition(mAboutTaTitle) ?: -1
            mMomentPosition = mTabLayoutManager?.getTitlePosition(mNewestMomentTitle) ?: -1
            mBestFriendWallTitlePosition =
                mTabLayoutManager?.getTitlePosition(mBestFriendWallTitle) ?: -1
            // The moment page gets a flag argument. The friend-wall web view gets its URL with the
            // target id appended, and nested scrolling turned on. For example, target id 42 gives
            // the wall URL followed by "?target_id=42".
            mTabLayoutManager?.setBundler(
                mMomentPosition,
                "member_detail_moment",
                true
            )
            mTabLayoutManager?.setBundler(
                mBestFriendWallTitlePosition,
                "url",
                H5Urls.getFriendWallUrl() + "?target_id=" + member.id
            )
            mTabLayoutManager?.setBundler(
                mBestFriendWallTitlePosition,
                "is_nested_scroll",
                true
            )
            // Tab 0 is the starting page. Its dot starts here only for pages that are not
            // preloaded, and only on the first build.
            oldPosition = 0
            if (!preLoad && isFirstPageView) {
                dotStartOrEnd(0, true)
                isFirstPageView = false
            }

            mTabLayoutManager?.setInitAndPageChangedListener(object :
                TabLayoutManager.InitAndPageChangedListener {
                // Called as each page fragment is created, so arguments must be set here before
                // the page uses them.
                override fun initFragment(fragment: Fragment, postion: Int) {
                    if (postion == mMomentPosition) {
                        // The scene id is the video room id if there is one, else the live room
                        // id, else empty.
                        val sceneId = if (!TextUtil.isEmpty(videoRoomId)) {
                            videoRoomId
                        } else if (!TextUtil.isEmpty(liveRoomId)) {
                            liveRoomId
                        } else {
                            ""
                        }
                        fragment.arguments =
                            Bundle().apply {
                                putString("target_id", member.id)
                                putBoolean(
                                    "create_momentbtn_visible",
                                    isSelf
                                )
                                putString("come_from_page", comeFrom)
                                putString("scene_id", sceneId)
                                putBoolean("block", member.block)
                                putString("recomid", recomid)
                                putInt("fragment_type", mMomentPosition)
                            }
                        // After the moment page gets its arguments, a MomentRefreshEvent with
                        // false is posted.
                        EventBusManager.post(MomentRefreshEvent(false))
                    } else if (postion == mAboutTaTitlePosition) {
                        // The About Ta page is kept for later refreshes and first filled after a
                        // 500 ms delay on mHandler. If mHandler is null, that first fill is
                        // skipped.
                        aboutTaFragment =
                            fragment as MiYouMemberDetailAboutTaVestFragment

                        mHandler?.postDelayed({
                            aboutTaFragment?.refreshData(member)
                        }, 500L)
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Selecting the current page again does nothing. Otherwise the old page's dot
                    // ends and the new page's dot starts.
                    if (oldPosition != position) {
                        dotStartOrEnd(oldPosition, false)
                        dotStartOrEnd(position, true)
                        // The switch is tracked only when handClick is false. The label is "动态" or
                        // "挚友墙", or empty for About Ta.
                        if (!handClick) {
                            SensorsTracker.trackTabSelected(
                                SensorsTracker.getCurrentPage(), if (position == mMomentPosition) {
                                    "动态"
                                } else if (position == mBestFriendWallTitlePosition) {
                                    "挚友墙"
                                } else {
                                    ""
                                }
                            )
                            handClick = false
                        }
                        // Remembers the page so the next switch ends the right dot.
                        oldPosition = position
                    }
                }
            })
            // The theme is applied before setView attaches the pager.
            setTabTheme()

            // The pager is attached only when the child manager and both views exist. Otherwise
            // the manager exists without views, and later calls only reapply the theme.
            fgManager?.let {
                val viewPager = viewPager_tab
                val tabLayout = stl_member_detail_b
                if (viewPager != null && tabLayout != null) {
                    mTabLayoutManager?.setView(it, viewPager, tabLayout)
                }
            }

        } else {
            setTabTheme()
        }
    }

    /**
     * Sets spread mode, a 14/16 size pair and the theme text color for both normal and selected
     * tabs. Does nothing while the manager is null.
     */
    private fun setTabTheme() {
        // 设置tab主题

        mTabLayoutManager?.setTabLayoutMode("spread")
        mTabLayoutManager?.setTabSize(14f, 16f)
        mTabLayoutManager?.setTabTextColor(ThemeControlData.getTextColor())
        mTabLayoutManager?.setSelectedTabTextColor(ThemeControlData.getTextColor())
    }

    override fun notifyTrackExpose(targetMember: V2Member, omit_visitor: Int) {
        val currentMemberId = ExtCurrentMember.mine(AppContextHolder.get()).id
        val targetId = targetMember.id
        // The camel-case recommendation and experiment ids are preferred, and the underscore
        // fields are the fallback when they are null.
        val recomId = targetMember.recomId ?: targetMember.recom_id
        val expId = targetMember.expId ?: targetMember.exp_id
        SensorsTracker.trackExpose(
            currentMemberId,
            targetId,
            recomId,
            expId,
            omit_visitor,
            getComeFromTrack(),
        )
    }

    override fun notifyViewPager(member: V2Member) {
        if (!isAdded) {
            return
        }
        val widthDP = ScreenUtils.screenWidth
        if (widthDP > 0) {
            // The photo pager height keeps a 495:1080 ratio to the screen width. For example,
            // width 720 gives 720 / 1080 * 495 = 330.
            viewPager_photo?.layoutParams?.height =
                (widthDP / 1080.0f * 495).toInt()
        }
        photoUrls.clear()
        val memberAvatarUrl = member.getAvatar_url()
        // && binds tighter than ||, so status 1 always qualifies, while status 0 needs a non-null
        // URL without "/default/". The avatar is the only photo the viewer gets, and a null URL
        // still adds nothing through let.
        if (member.avatar_status == 0 &&
            memberAvatarUrl != null &&
            !memberAvatarUrl.contains("/default/") ||
            member.avatar_status == 1
        ) {
            member.getAvatar_url()?.let {
                photoUrls.add(it)
            }
        }
        // Both avatar images are loaded but hidden a few lines below. The visible avatar is the
        // background image.
        iv_avatar?.let {
            ImageLoader.loadImage(it, member.getAvatar_url(), R.drawable.defaultAvatar, true)
        }

        iv_avatar_vest?.let {
            ImageLoader.loadImage(it, member.getAvatar_url(), R.drawable.defaultAvatar, true)
        }
        member_detail_avatar_bg?.let {
            ImageLoader.loadImage(it, member.getAvatar_url())
        }
        member_detail_avatar_bg?.visibility = View.VISIBLE
        member_detail_avatar_bg_cover?.visibility = View.GONE
        rl_avatar?.let {
            // The cast assumes RelativeLayout params and throws for any other parent layout.
            val params = it.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = DensityUtils.dp2px(20)
            it.layoutParams = params
        }
        image_back?.setImageResource(R.drawable.imageBack)
        iv_avatar_vest?.visibility = View.GONE
        iv_avatar?.visibility = View.GONE

        member_detail_avatar_bg?.setOnClickListener {
            // The tap opens the big-picture viewer at index 0 with the photo list and page
            // context, using request code 204, and tracks the click. With no photo, the tap does
            // nothing.
            if (photoUrls != null && photoUrls.isNotEmpty()) {
                val intent = Intent(context, BigPictureActivity::class.java)
                intent.putExtra("targetId", targetId)
                intent.putExtra("comeFrom", comeFrom)
                intent.putExtra("videoRoomId", videoRoomId)
                intent.putExtra("source_id", sourceId)
                intent.putStringArrayListExtra("photoUrls", photoUrls)
                intent.putExtra("currentPosition", 0)
                intent.putExtra("cupid", cupid)
                startActivityForResult(intent, 204)

                SensorsTracker.trackMutualClick(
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

        memberAlbumManger?.bindMember(member)
        val photoCount = member.photos?.size ?: 0
        // The album shows for self always, and for others only when they have photos. The add
        // button shows only for self.
        layout_album?.visibility = if (!isSelf && photoCount <= 0) View.GONE else View.VISIBLE
        layout_album_add?.visibility = if (!isSelf) View.GONE else View.VISIBLE
        // The click listener is attached even when the add button is hidden.
        layout_album_add?.setOnClickListener {
            uploadImage()
        }
    }

    override fun notifyTitleBar(member: V2Member) {
        // Without network, the whole title bar setup, including the base class's part, is skipped.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return
        }
        super.notifyTitleBar(member)
        if (isRelationship) {
            // Relationship pages start collapsed, with no animation.
            appbarLayout?.setExpanded(false, false)
        }
        titleOffsetListener?.let { appbarLayout?.removeOnOffsetChangedListener(it) }
        titleOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = abs(verticalOffset)
            // The switch point is two fifths of the total scroll range, using integer math. For
            // example, a range of 500 gives 200. Below it, the toolbar alpha is offset / 200, so
            // an offset of -100 gives 0.5 and the title is blank. At or past it, the nickname
            // shows and the toolbar takes the full color.
            val scrollLine = appBarLayout.totalScrollRange * 2 / 5
            if (scrollRange < scrollLine) {
                // Text is set only when it differs, because this listener fires on every scroll
                // offset change.
                if ("" != text_title_nickname?.text?.toString()) {
                    text_title_nickname?.text = ""
                }
                if (NetworkUtils.isNetworkAvailable(context)) {
                    toolbar?.setBackgroundColor(
                            changeAlpha(
                                    ContextCompat.getColor(context as Activity, R.color.titleBarColor),
                                    abs(verticalOffset * 1.0f) / (appBarLayout.totalScrollRange * 2 / 5)
                            )
                    )
                }
                setTitleBar(true)
                // The right button's background changes with the collapse state, while its text
                // color stays the same in both states.
                tv_right_bt?.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
                tv_right_bt?.setTextColor(Color.parseColor("#333333"))
            } else {
                if (member.nickname != text_title_nickname?.text?.toString()) {
                    text_title_nickname?.text = member.nickname
                }
                if (NetworkUtils.isNetworkAvailable(context)) {
                    toolbar?.setBackgroundColor(ResourceColorUtil.getColor(this.resources, R.color.titleBarColor, context?.theme))
                }
                setTitleBar(false)
                tv_right_bt?.setNormalBackgroundColor(Color.parseColor("#FEDB43"))
                tv_right_bt?.setTextColor(Color.parseColor("#333333"))
            }
        }.also { appbarLayout?.addOnOffsetChangedListener(it) }
    }

    /**
     * Each view getter searches mView on every access and caches nothing. All of them return null
     * before the view is created.
     */
    private val appbarLayout: AppBarLayout?
        get() = mView?.findViewById(R.id.appbarLayout)

    private val gv_album: RecyclerView?
        get() = mView?.findViewById(R.id.gv_album)

    private val layout_album: View?
        get() = mView?.findViewById(R.id.layout_album)

    private val layout_album_add: View?
        get() = mView?.findViewById(R.id.layout_album_add)

    private val rl_avatar: RelativeLayout?
        get() = mView?.findViewById(R.id.rl_avatar)

    private val iv_avatar: ImageView?
        get() = mView?.findViewById(R.id.iv_avatar)

    private val iv_avatar_vest: ImageView?
        get() = mView?.findViewById(R.id.iv_avatar_vest)

    private val viewPager_photo: ViewPager?
        get() = mView?.findViewById(R.id.viewPager_photo)

    private val viewPager_tab: ViewPager?
        get() = mView?.findViewById(R.id.viewPager_tab)

    private val tv_right_bt: StateTextView?
        get() = mView?.findViewById(R.id.tv_right_bt)

    private val text_title_nickname: TextView?
        get() = mView?.findViewById(R.id.text_title_nickname)

    private val image_back: ImageView?
        get() = mView?.findViewById(R.id.image_back)

    private val iv_root_back: ImageView?
        get() = mView?.findViewById(R.id.iv_root_back)

    private val member_detail_avatar_bg: ImageView?
        get() = mView?.findViewById(R.id.member_detail_avatar_bg)

    private val member_detail_avatar_bg_cover: View?
        get() = mView?.findViewById(R.id.member_detail_avatar_bg_cover)

    private val stl_member_detail_b: UiKitTabLayout?
        get() = mView?.findViewById(R.id.stl_member_detail_b)

    private val toolbar: Toolbar?
        get() = mView?.findViewById(R.id.toolbar)

    /**
     * This vest info view is the one notifyBaseInfo shows, and it also receives follow-button
     * refreshes.
     */
    private val baseInfoLayout: MiYouMemberDetailBaseInfoVestView?
        get() = mView?.findViewById(R.id.baseInfoLayout)

    /**
     * Hidden by notifyBaseInfo in favour of the vest info view.
     */
    private val newBaseInfoLayout: MemberDetailBaseInfoView?
        get() = mView?.findViewById(R.id.newBaseInfoLayout)

    /**
     * The one-shot theme effect hides itself after a successful play. Both theme views are stopped
     * in onPause.
     */
    private val onceSVGAView: CustomSVGAImageView?
        get() = mView?.findViewById(R.id.onceSVGAView)

    private val loopSVGAView: CustomSVGAImageView?
        get() = mView?.findViewById(R.id.loopSVGAView)

}
