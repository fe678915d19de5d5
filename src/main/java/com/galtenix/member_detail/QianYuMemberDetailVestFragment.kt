/*
 * Builds a member profile screen: a photo pager with dot indicators, a base-info card, an album,
 * themed animations, a collapsing title bar, and three tabbed child pages (moments, about, friend
 * wall). The base class drives it by calling the notify* overrides with a V2Member, and this class
 * fills the views it finds in mView. Shared fields carry state between those calls, such as
 * photoUrls, previousPosition, the tab positions and aboutTaFragment. The tab manager is built
 * only once, from non-local data, and later calls only reapply the tab theme. When the "pre_load"
 * argument is true, loading runs straight from onViewCreated and lazy loading is switched off.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.uikit.view.UiKitTabLayout
import com.obrovan.core.uikit.view.stateview.StateTextView
import com.galtenix.member_detail.view.PhotoPagerAdapter
import com.galtenix.member_detail.view.QianYuMemberDetailBaseInfoVestView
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
import com.daltavia.ui.member_detail.view.DoubleButtonView
import com.daltavia.ui.member_detail.view.MemberDetailBaseInfoView
import com.daltavia.ui.member_detail.view.MemberDetailClickListener
import com.daltavia.ui.picture_viewer.BigPictureActivity
import com.daltavia.ui.picture_viewer.SendPhotoActivity
import com.daltavia.ui.webview.container.WebViewFragment
import com.daltavia.view.tablayout.TabLayoutManager
import util.ContextUtils
import common.DensityUtils
import screen.ScreenUtils
import ui.binding.MemberDetailBinding2
import com.daltavia.event.EventBusManager
import webview2.H5Urls
import image.ImageLoader
import indicator.IndicatorDrawables
import java.net.URL
import kotlin.math.abs
import logger.Logger2
import me.daltavia.R
import momentevents.MomentEvent
import ho.MomentRefreshEvent
import app.route.JumpUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router
import textutil.TextUtil
import zj.SensorsTracker

class QianYuMemberDetailVestFragment : VestMemberDetailBaseFragment() {

    /**
     * Created in lazyLoadDataAndView only when the album RecyclerView exists; stays null
     * otherwise, so bindMember and refreshAlbum then do nothing.
     */
    private var memberAlbumManger: MemberAlbumManager? = null
    /**
     * Index of the photo whose indicator dot is shown as selected; the page listener updates it,
     * notifyViewPager resets it to 0 with each new adapter, since the pager then shows the first
     * photo, and dot rebuilding reads it.
     */
    private var previousPosition = 0
    private var photoPageListener: ViewPager.OnPageChangeListener? = null
    private var titleOffsetListener: AppBarLayout.OnOffsetChangedListener? = null
    private val TAG = QianYuMemberDetailVestFragment::class.java.simpleName
    /**
     * Read from the "pre_load" argument in initDataAndView; it decides both whether onViewCreated
     * loads at once and whether the first-tab dot is sent.
     */
    private var preLoad = false
    /**
     * Set when the tab manager creates the about page, so base-info updates can also refresh that
     * page.
     */
    private var aboutTaFragment: MiYouMemberDetailAboutTaVestFragment? = null
    private val mAboutTaTitle = "更多信息"
    private val mNewestMomentTitle = "近况"
    /**
     * Used both as the tab title and as the key for finding the tab's position, so the two must
     * stay the same string.
     */
    private var mBestFriendWallTitle = AppContextHolder.getAppContext().getString(R.string.sti)
    /**
     * Stays -1 until the tab manager is built; -1 matches no page position, so tracking and
     * bundles aimed at it have no effect before then.
     */
    private var  mBestFriendWallTitlePosition: Int = -1
    private var mAboutTaTitlePosition = -1
    /**
     * Makes sure the start dot for the default tab is sent only on the first tab build of this
     * fragment instance.
     */
    private var isFirstPageView = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In preload mode the data and views load as soon as the view exists, rather than waiting
        // for the lazy-load path.
        if (preLoad) {
            lazyLoadDataAndView()
        }
    }

    override fun initDataAndView() {
        // A missing argument or bundle counts as false, which keeps lazy loading on.
        preLoad = arguments?.getBoolean("pre_load") ?: false
        mIsOpenLazyLoad = !preLoad
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMomentResponse(momentEvent: MomentEvent) {}

    override fun lazyLoadDataAndView() {
        super.lazyLoadDataAndView()
        // The manager needs the RecyclerView, so it is created only if that view is found; the
        // RecyclerView is then hidden in every case.
        getGv_album()?.let { memberAlbumManger = MemberAlbumManager(context, it, isSelf) }
        getGv_album()?.visibility = View.GONE
        getButtonView()?.setUseBStyle(false)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Child pages of the tab pager are added through this manager, so it must be set before
        // notifyTableLayout runs.
        fgManager = childFragmentManager
        val contentView: View = inflater.inflate(R.layout.skq, container, false)
        binding = MemberDetailBinding2.bind(contentView)
        return contentView
    }

    /**
     * Maps the comeFrom key to the source label sent with the exposure event. Live pages are
     * checked first through ComeFromUtil, and the other keys are matched exactly. The
     * visitor-record label depends on whether the current user is vip. An unknown key is passed
     * through as it is, and a null comeFrom gives "".
     */
    private fun getComeFromTrack(): String {
        return when {
            ComeFromUtil.isLivePage(this.comeFrom) -> {
                "直播间"
            }
            this.comeFrom == "conversation_list" -> {
                "消息"
            }
            this.comeFrom == "conversation" -> {
                "私信详情"
            }
            this.comeFrom == "page_home" -> {
                "首页推荐"
            }
            this.comeFrom == "page_same_city" -> {
                "首页同城"
            }
            this.comeFrom == "page_recom_moment" -> {
                "动态推荐"
            }
            this.comeFrom == "page_moment_detail" -> {
                "旧动态详情"
            }
            this.comeFrom == "page_moment_comment" -> {
                "评论"
            }
            this.comeFrom == "moment_recommend_user" -> {
                "沉浸式动态详情"
            }
            this.comeFrom == "page_visitor_record" -> {
                if (ExtCurrentMember.mine(AppContextHolder.getAppContext()).vip) "最近访客" else "最近访客限定"
            }
            this.comeFrom == "page_liked_me" -> {
                "打招呼的人"
            }
            this.comeFrom == "page_nearby_people" -> {
                "附近的人"
            }
            this.comeFrom == "me_follow" -> {
                "好友_我关注"
            }
            this.comeFrom == "page_comment_reply" -> {
                "互动通知"
            }
            else -> this.comeFrom ?: ""
        }
    }

    override fun notifyTheme() {
        super.notifyTheme()
        // A positive theme_id plays the theme animations; any other value clears the root
        // background image.
        if (ThemeControlData.theme_id > 0) {
            setThemeSVGA()
        } else {
            getIv_root_back()?.setBackgroundResource(0)
        }
    }

    /**
     * Plays the one-shot animation, which is stopped and hidden when it reports success, and then
     * the looping one. Each is skipped when its URL is empty. onResume calls this too, so the
     * animations replay on every resume whenever the URLs are set, whatever theme_id is. onPause
     * stops both.
     */
    private fun setThemeSVGA() {
        ThemeControlData.run {
            if (!TextUtil.isEmpty(home_once_svga_url)) {
                getOnceSVGAView()?.showEffect(URL(home_once_svga_url.toString()), object : CustomSVGAImageView.Callback {
                    override fun onError(info: String?) {
                    }

                    override fun onSuccess(customSVGAImageView: CustomSVGAImageView) {
                        getOnceSVGAView()?.stopEffect()
                        getOnceSVGAView()?.visibility = View.GONE
                    }
                })
            }

            if (!TextUtil.isEmpty(home_loop_svga_url)) {
                getLoopSVGAView()?.setmLoops(-1)
                getLoopSVGAView()?.showEffect(URL(home_loop_svga_url.toString()), null)
            }
        }
    }

    override fun notifyBaseInfo(member: V2Member) {
        if (!isAdded) return

        // When unreal is 1, the shown member takes the current member's location, and an age
        // derived from the current member's age.
        if (unreal == 1) {
            member.current_location = currentMember?.current_location?.let { com.daltavia.feature.live.familyroom.top.bean.CurrentLocation(it.province, it.city, it.district) }
            currentMember?.let { current ->
                val age = current.age
                try {
                    // The age is (member_id as Int) rem 3 plus the current age, e.g. member_id 10
                    // and age 25 give 1 + 25 = 26; a null id adds 0, and if the conversion throws,
                    // the current age is used unchanged.
                    member.age = (member.member_id?.toInt()?.rem(3) ?: 0) + age
                } catch (e: Exception) {
                    member.age = age
                }
            }
        }

        notifySingleBaseInfo(member)
    }

    private fun notifySingleBaseInfo(member: V2Member) {
        // Only the vest base-info view is shown; the other layout is always hidden here.
        getNewBaseInfoLayout()?.visibility = View.GONE
        getBaseInfoLayout()?.let {
            it.notifyBaseInfo(member, this.comeFrom)
            it.visibility = View.VISIBLE

            it.mViewClickLisnter = (object : MemberDetailClickListener {
                override fun onClick() {
                    // The dialog is added under the tag "SingleTeamMemberListDialog", which
                    // onPause uses to dismiss it.
                    SingleTeamMemberDialog(
                        requireContext(),
                        "个人详情页",
                        "",
                        member.id, 0, false, false, false,
                        member.is_matchmaker, SingleTeamMemberListener(member, this@QianYuMemberDetailVestFragment)
                    ).show(childFragmentManager, "SingleTeamMemberListDialog")
                }
            })
        }
        // Keeps the about tab in step with the base info once that tab has been created.
        aboutTaFragment?.refreshData(member)
    }

    override fun notifyMemberChanged(member: V2Member) {
        if (!isAdded) return
        target = member
    }

    override fun notifyTableLayout(member: V2Member, isLocalData: Boolean) {
        // Tabs are built only from non-local data, and only once: later calls find
        // mTabLayoutManager set and just reapply the tab theme.
        if (!isAdded || isLocalData) return

        if (mTabLayoutManager == null) {
            mTabLayoutManager = TabLayoutManager(context)
            mTabLayoutManager?.addItemTitle(mNewestMomentTitle)
            mTabLayoutManager?.addItemTitle(mAboutTaTitle)
            mTabLayoutManager?.addItemTitle(mBestFriendWallTitle)
            mTabLayoutManager?.setTabTextColor(ThemeControlData.textColor)
            mTabLayoutManager?.setSelectedTabTextColor(ThemeControlData.textColor)

            // Title and fragment lists are matched by index, so the order moment, about, friend
            // wall must be the same in both.
            mTabLayoutManager?.addItemFragment(Router.findClass("/moment/memberClass") as Class<out Fragment>)
            mTabLayoutManager?.addItemFragment(MiYouMemberDetailAboutTaVestFragment::class.java)
            mTabLayoutManager?.addItemFragment(WebViewFragment::class.java)

            // Positions are looked up by title, and the results are compared with page positions
            // in the listener below.
            mAboutTaTitlePosition = mTabLayoutManager?.getTitlePosition(mAboutTaTitle) ?: -1
            mMomentPosition = mTabLayoutManager?.getTitlePosition(mNewestMomentTitle) ?: -1
            mBestFriendWallTitlePosition = mTabLayoutManager?.getTitlePosition(mBestFriendWallTitle) ?: -1


            //设置动态列表的页面参数
            mTabLayoutManager?.setBundler(mMomentPosition, "member_detail_moment", true)

            // The friend-wall page gets its URL with the viewed member's id as target_id, plus
            // nested scrolling.
            mTabLayoutManager?.setBundler(mBestFriendWallTitlePosition, "url", H5Urls.friendWallUrl() + "?target_id=" + member.id)
            mTabLayoutManager?.setBundler(mBestFriendWallTitlePosition, "is_nested_scroll", true)

            // Matches the default selected tab below, so the first real page change closes the dot
            // for index 1.
            oldPosition = 1

            // With preloading off, the start dot for tab 1 is sent once, on the first build.
            if (!preLoad && isFirstPageView) {
                dotStartOrEnd(1, true)
                isFirstPageView = false
            }

            //默认选中索引为1的标签
            mTabLayoutManager?.setCurrentItem(1, false)
            mTabLayoutManager?.setInitAndPageChangedListener(object : TabLayoutManager.InitAndPageChangedListener {
                // Runs when the tab manager creates a page. The moment page receives its arguments
                // here, and the about page is kept in aboutTaFragment.
                override fun initFragment(fg: Fragment, position: Int) {
                    if (position == mMomentPosition) {
                        // The scene id prefers videoRoomId, then liveRoomId, and falls back to ""
                        // when both are empty.
                        val sceneId = if (!TextUtil.isEmpty(videoRoomId)) {
                            videoRoomId
                        } else if (!TextUtil.isEmpty(liveRoomId)) {
                            liveRoomId
                        } else {
                            ""
                        }
                        val bundle = Bundle().apply {
                            putString("target_id", member.id)
                            putBoolean("create_momentbtn_visible", isSelf)
                            putString("come_from_page", comeFrom)
                            putString("scene_id", sceneId)
                            putBoolean("block", member.block)
                            putString("recomid", recomid)
                            putInt("fragment_type", mMomentPosition)
                        }
                        fg.arguments = bundle
                        EventBusManager.post(MomentRefreshEvent(false))
                    } else if (position == mAboutTaTitlePosition) {
                        aboutTaFragment = fg as MiYouMemberDetailAboutTaVestFragment
                        // The refresh runs 500 ms later on mHandler; if mHandler is null, nothing
                        // is scheduled, and the page is then refreshed only by later base-info
                        // updates.
                        mHandler?.postDelayed({ refreshAboutTaFragment(member) }, 500)
                    }
                }

                override fun onPageSelected(position: Int) {
                    // On a real change, the old tab's dot is closed before the new tab's dot is
                    // opened, and oldPosition then moves to the new tab.
                    if (oldPosition != position) {
                        dotStartOrEnd(oldPosition, false)
                        dotStartOrEnd(position, true)

                        // The tab event is tracked only while handClick is false; the moment and
                        // friend-wall positions get labels, and any other position is sent with an
                        // empty label.
                        if (!handClick) {
                            SensorsTracker.trackTabClick(SensorsTracker.getCurrentPage(), when (position) {
                                mMomentPosition -> "动态"
                                mBestFriendWallTitlePosition -> "挚友墙"
                                else -> ""
                            })

                            handClick = false
                        }
                        oldPosition = position
                    }
                }
            })

            setTabTheme()

            // The tab manager is attached only when the fragment manager, the tab ViewPager and
            // the tab layout all exist.
            val fragmentManager = fgManager
            if (fragmentManager != null) {
                val viewPager = getViewPager_tab()
                val tabLayout = getStl_member_detail_b()
                if (viewPager != null && tabLayout != null) {
                    mTabLayoutManager?.setView(fragmentManager, viewPager, tabLayout)
                }
            }
        } else {
            setTabTheme()
        }

    }

    /**
     * Applies spread mode, sizes 14/16 and the theme text colour to both tab states; it runs on
     * every notifyTableLayout call that passes the early return.
     */
    private fun setTabTheme() {
        mTabLayoutManager?.setTabLayoutMode("spread")
        mTabLayoutManager?.setTabSize(14F, 16F)
        mTabLayoutManager?.setTabTextColor(ThemeControlData.textColor)
        mTabLayoutManager?.setSelectedTabTextColor(ThemeControlData.textColor)
    }

    private fun refreshAboutTaFragment(member: V2Member) {
        aboutTaFragment?.refreshData(member)
    }

    private fun initSeatView(pointSize: Int) {
        Logger2.info(TAG, "initSeatView :: pointSize = $pointSize")
    }


    override fun notifyTitleBar(member: V2Member) {
        // Returns early for an invalid context, before the base title bar is set up.
        if (!ContextUtils.isContextValid(context)) {
            return
        }

        super.notifyTitleBar(member)
        // For a relationship view, the app bar starts collapsed, without animation.
        if (isRelationship) {
            getAppbarLayout()?.setExpanded(false, false)
        }
        //设置滑动监听
        titleOffsetListener?.let { getAppbarLayout()?.removeOnOffsetChangedListener(it) }
        titleOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (abs(i) < appBarLayout.totalScrollRange * 2 / 5) {
                //展开状态
                if ("" != getText_title_nickname()?.text?.toString()) {
                    getText_title_nickname()?.text = ""
                }

                if (ContextUtils.isContextValid(context)) {
                    // The toolbar colour fades in with how far the bar has scrolled, reaching full
                    // at the split point.
                    getToolbar()?.setBackgroundColor(changeAlpha(ContextCompat.getColor(context as Activity, R.color.sdr),
                            abs(i * 1.0f) / (appBarLayout.totalScrollRange * 2 / 5)))
                }

                setTitleBar(true)
                getTv_right_bt()?.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
                getTv_right_bt()?.setTextColor(Color.parseColor("#333333"))
            } else {
                //折叠状态
                if (member.nickname != getText_title_nickname()?.text?.toString()) {
                    getText_title_nickname()?.text = member.nickname
                }

                if (ContextUtils.isContextValid(context)) {
                    getToolbar()?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.sdr, context?.theme))
                }

                setTitleBar(false)
                getTv_right_bt()?.setNormalBackgroundColor(Color.parseColor("#FEDB43"))
                getTv_right_bt()?.setTextColor(Color.parseColor("#333333"))
            }
        }.also { getAppbarLayout()?.addOnOffsetChangedListener(it) }
    }

    /**
     * The recommendation and experiment ids fall back from recomId to recom_id and from expId to
     * exp_id.
     */
    override fun notifyTrackExpose(targetMember: V2Member, omit_visitor: Int) {
        SensorsTracker.trackMemberExpose(
                ExtCurrentMember.mine(AppContextHolder.getAppContext()).id,
                targetMember.id,
                targetMember.recomId ?: targetMember.recom_id,
                targetMember.expId ?: targetMember.exp_id,
                omit_visitor,
                getComeFromTrack()
        )
    }

    override fun notifyViewPager(member: V2Member) {

        if (!isAdded) return

        ScreenUtils
        // photoUrls is rebuilt from scratch on each call: avatar first, then album photos.
        photoUrls.clear()

        val avatarUrl = member.getAvatar_url()
        // The avatar is included when avatar_status is 1, or when it is 0 with a non-null URL that
        // does not contain "/default/". For example, status 0 with ".../default/a.png" leaves the
        // avatar out.
        if ((member.avatar_status == 0 && avatarUrl != null && !avatarUrl.contains("/default/")) || member.avatar_status == 1) {
            member.getAvatar_url()?.let { photoUrls.add(it) }
        }

        val memberPhotos = member.photos
        if (memberPhotos != null) {
            // Photos with a null url are kept as "", so the photo count and the page count stay
            // equal.
            val photos = memberPhotos.map { (it as? String) ?: ((it as? Map<*, *>)?.get("url") as? String) ?: "" }
            photoUrls.addAll(photos)
        }

        //viewPager
        val photoAdapter = PhotoPagerAdapter(context, photoUrls) { i ->
            if (photoUrls == null || photoUrls.isEmpty()) {
                return@PhotoPagerAdapter
            }

            // Opens the picture viewer at the tapped index with request code 204, passing the full
            // URL list and the context ids.
            val intent = Intent(context, BigPictureActivity::class.java).apply {
                putExtra("targetId", targetId)
                putExtra("comeFrom", comeFrom)
                putExtra("videoRoomId", videoRoomId)
                putExtra("source_id", sourceId)
                putStringArrayListExtra("photoUrls", photoUrls)
                putExtra("currentPosition", i)
                putExtra("cupid", cupid)
            }
            startActivityForResult(intent, 204)

            SensorsTracker.trackEvent("mutual_click_template", SensorsModel.build()
                .mutual_click_type("点击")
                .mutual_object_type("member")
                .element_content("个人详情页放大头像")
                .mutual_click_refer_page(SensorsTracker.getReferPage())
                .mutual_object_ID(targetId)
                .recom_id(recomid)
                .mutual_object_status(member.onlineState))
        }
        getViewPager_photo()?.adapter = photoAdapter
        previousPosition = 0
        photoPageListener?.let { getViewPager_photo()?.removeOnPageChangeListener(it) }
        photoPageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Both the new and the previous index are checked against the URL count before
                // their dots are changed.
                if (position in 0 until photoUrls.size) {
                    (getSeatLayout()?.getChildAt(position) as ImageView).setImageResource(IndicatorDrawables.selected)
                }
                if (previousPosition != position && previousPosition >= 0 && previousPosition < photoUrls.size) {
                    (getSeatLayout()?.getChildAt(previousPosition) as ImageView).setImageResource(IndicatorDrawables.normal)
                }
                previousPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }.also { getViewPager_photo()?.addOnPageChangeListener(it) }

        //添加点
        val pointSize = photoUrls.size
        // Dots show only for two or more URLs; they are cleared and rebuilt every call, with
        // previousPosition marked as selected.
        getSeatLayout()?.visibility = if (photoUrls.size > 1) View.VISIBLE else View.GONE
        getSeatLayout()?.removeAllViews()

        for (i in 0 until pointSize) {
            val mImageView = ImageView(context)

            // Each dot is 6 dp square with 4 dp margins on the left and right.
            val params = LinearLayout.LayoutParams(DensityUtils.dp2px(6F), DensityUtils.dp2px(6F))
                .apply {
                    setMargins(DensityUtils.dp2px(4), 0, DensityUtils.dp2px(4), 0)
                }
            mImageView.layoutParams = params

            var imageId = IndicatorDrawables.normal
            if (previousPosition == i) {
                imageId = IndicatorDrawables.selected
            }

            mImageView.setImageResource(imageId)
            getSeatLayout()?.addView(mImageView)
        }

        //更新头像
        getIv_avatar()?.let { ImageLoader.loadImage(it, member.getAvatar_url(), R.drawable.eb, true) }
        getIv_avatar_vest()?.let { ImageLoader.loadImage(it, member.getAvatar_url(), R.drawable.eb, true) }
        getMember_detail_avatar_bg()?.let { ImageLoader.loadImage(it, member.getAvatar_url()) }
        getMember_detail_avatar_bg()?.visibility = View.VISIBLE
        getMember_detail_avatar_bg_cover()?.visibility = View.GONE

        getImage_back()?.setImageResource(R.drawable.L5)
        getIv_avatar_vest()?.visibility = View.GONE

        // Tapping the avatar background opens the viewer at index 0, with the same extras and
        // tracking as a pager tap.
        getMember_detail_avatar_bg()?.setOnClickListener {

            if (photoUrls != null && photoUrls.isNotEmpty()) {
                val intent = Intent(context, BigPictureActivity::class.java).apply {
                    putExtra("targetId", targetId)
                    putExtra("comeFrom", comeFrom)
                    putExtra("videoRoomId", videoRoomId)
                    putExtra("source_id", sourceId)
                    putStringArrayListExtra("photoUrls", photoUrls)
                    putExtra("currentPosition", 0)
                    putExtra("cupid", cupid)
                }
                startActivityForResult(intent, 204)


                SensorsTracker.trackEvent("mutual_click_template", SensorsModel.build()
                    .mutual_click_type("点击")
                    .mutual_object_type("member")
                    .element_content("个人详情页放大头像")
                    .mutual_click_refer_page(SensorsTracker.getReferPage())
                    .mutual_object_ID(targetId)
                    .recom_id(recomid)
                    .mutual_object_status(member.onlineState))
            }
        }

        //相册
        memberAlbumManger?.bindMember(member)
        // The album section shows for the member's own profile or when the member has at least one
        // photo.
        getLayout_album()?.visibility = if (isSelf || (member.photos?.size ?: 0) > 0) View.VISIBLE else View.GONE

        getLayout_album_add()?.let {
            if (isSelf) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.GONE
            }
        }

        // Opens the photo sending screen; a successful upload arrives later through
        // onUploadImageSuccess.
        getLayout_album_add()?.setOnClickListener {
            uploadImage()
        }
    }

    private fun uploadImage() {
        val intent = Intent(context, SendPhotoActivity::class.java)
        context?.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        setThemeSVGA()
    }

    override fun onPause() {
        super.onPause()
        // Stops both theme animations and dismisses the single-team dialog by its tag, with state
        // loss allowed, so it does not stay open once the screen is paused.
        getOnceSVGAView()?.stopEffect()
        getLoopSVGAView()?.stopEffect()

        (childFragmentManager.findFragmentByTag("SingleTeamMemberListDialog") as? DialogFragment)
            ?.dismissAllowingStateLoss()
    }

    /** 关注 **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun refreshFollowButton(event: EventGetRelation?) {
        // The follow button is not refreshed on an AI detail page.
        if (isAiDetail) return

        getBaseInfoLayout()?.refreshFollowButton(currentMember, target, event)
    }

    override fun onUploadImageSuccess(event: EventUploadImage) {
        // The album is reloaded only when the upload succeeded.
        if (event.success) {
            memberAlbumManger?.refresh()
        }
    }

    /**
     * Each getter looks the view up in mView on every call and returns null if mView is null or
     * the id is not in it.
     */
    private fun getAppbarLayout(): AppBarLayout? = mView?.findViewById(R.id.sar)
    private fun getStl_member_detail_b(): UiKitTabLayout? = mView?.findViewById(R.id.yM)
    private fun getViewPager_tab(): ViewPager? = mView?.findViewById(R.id.Hb0)
    private fun getViewPager_photo(): ViewPager? = mView?.findViewById(R.id.Gb0)
    private fun getIv_avatar(): ImageView? = mView?.findViewById(R.id.Fa)
    private fun getIv_avatar_vest(): ImageView? = mView?.findViewById(R.id.Ma)
    private fun getImage_back(): ImageView? = mView?.findViewById(R.id.Q4)
    private fun getToolbar(): Toolbar? = mView?.findViewById(R.id.HS)
    private fun getSeatLayout(): LinearLayout? = mView?.findViewById(R.id.HJ)
    private fun getIv_root_back(): ImageView? = mView?.findViewById(R.id.xg)
    private fun getMember_detail_avatar_bg(): ImageView? = mView?.findViewById(R.id.Vw)
    private fun getMember_detail_avatar_bg_cover(): View? = mView?.findViewById(R.id.Ww)
    private fun getText_title_nickname(): TextView? = mView?.findViewById(R.id.PR)
    private fun getTv_right_bt(): StateTextView? = mView?.findViewById(R.id.J40)
    private fun getBaseInfoLayout(): QianYuMemberDetailBaseInfoVestView? = mView?.findViewById(R.id.sdo)
    private fun getNewBaseInfoLayout(): MemberDetailBaseInfoView? = mView?.findViewById(R.id.Jz)
    private fun getOnceSVGAView(): CustomSVGAImageView? = mView?.findViewById(R.id.DA)
    private fun getLoopSVGAView(): CustomSVGAImageView? = mView?.findViewById(R.id.dv)
    private fun getButtonView(): DoubleButtonView? = mView?.findViewById(R.id.skb)
    private fun getGv_album(): RecyclerView? = mView?.findViewById(R.id.n3)
    private fun getLayout_album(): View? = mView?.findViewById(R.id.zi)
    private fun getLayout_album_add(): View? = mView?.findViewById(R.id.Ai)

    /**
     * Holds the member whose dialog was opened and the fragment, so that a tap in the dialog can
     * open another profile.
     */
    private class SingleTeamMemberListener constructor(
        private val member: V2Member,
        private val fragment: QianYuMemberDetailVestFragment
    ) : SingleTeamCallback {

        override fun onClicksingleTeamMember(targetId: String?) {
            // Acts only when the dialog's member has the same id as the fragment's currentMember.
            if (member.id != fragment.currentMember?.id) return

            // Navigates only for a non-empty targetId and a valid context.
            if (!TextUtils.isEmpty(targetId) && fragment.context?.let { ContextUtils.isContextValid(it) } == true) {
                JumpUtils.openMemberDetailFromVideo(fragment.context, targetId, "", "", true, "", "")
            }
        }
    }
}
