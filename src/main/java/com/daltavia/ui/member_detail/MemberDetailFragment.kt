/*
 * Shows a member's detail page, or the viewer's own page when isSelf is set. It fills the base
 * profile block, the header photo and avatar, the album, and a title bar that fades in as the app
 * bar collapses. It also builds a two-tab pager holding the moments list and a web-page friend
 * wall. The notify* overrides are the entry points and each receives a V2Member; most return early
 * when the fragment is not added, and the pager is built only once, on the first call that is not
 * for local data. With the pre_load argument set, lazy loading is turned off and
 * lazyLoadDataAndView runs from onViewCreated, which is where the album manager is created. Theme
 * SVGA effects start in onResume and stop in onPause.
 */
package com.daltavia.ui.member_detail

import router.Router
import bus.EventBus
import org.greenrobot.eventbus.Subscribe
import album.MemberAlbumManager
import webview2.H5Urls
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.uikit.view.avatar.wreath.AvatarWreath
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.feature.live.familyroom.top.bean.CurrentLocation
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.live.video.widget.presenterView.SingleTeamMemberDialog
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.member_detail.event.EventUploadImage
import com.daltavia.ui.member_detail.model.ThemeControlData
import com.daltavia.ui.member_detail.view.MemberDetailClickListener
import com.daltavia.ui.picture_viewer.BigPictureActivity
import com.daltavia.ui.picture_viewer.SendPhotoActivity
import com.daltavia.ui.webview.container.WebViewFragment
import com.daltavia.utils.VestAppUtils
import com.daltavia.view.tablayout.TabLayoutManager
import momentevents.MomentEvent
import ho.MomentRefreshEvent
import resource.ResourceColorUtil
import util.StringUtils
import java.net.URL
import kotlin.math.abs
import text.StrUtil
import me.daltavia.R
import density.DensityUtils
import common.NetworkUtils
import display.ScreenUtils
import org.greenrobot.eventbus.ThreadMode
import image.ImageLoader
import zj.SensorsTracker

class MemberDetailFragment : MemberDetailBaseFragment() {
    private val TAG = MemberDetailFragment::class.java.simpleName
    private var memberAlbumManger: MemberAlbumManager? = null
    /**
     * Read from the "pre_load" argument; when true, mIsOpenLazyLoad is turned off, onViewCreated
     * loads at once, and the first-tab exposure dot is not sent.
     */
    private var preLoad = false
    private val mNewestMomentTitle = "动态"
    private var mBestFriendWallTitle = "挚友墙"
    /**
     * Stays -1 until notifyTableLayout builds the tabs, and is then used for the friend wall URL,
     * tab theming and tab-click labels.
     */
    private var mBestFriendWallTitlePosition = -1
    /**
     * Makes sure the start dot for the initial tab is sent on the first tab build only.
     */
    private var isFirstPageView = true

    /**
     * Each click builds a fresh SingleTeamMemberCallback and dialog for this member, shown under
     * the tag "SingleTeamMemberListDialog" so that onPause can find it and dismiss it.
     */
    private fun createMemberInfoListener(targetMember: V2Member): MemberDetailClickListener {
        return object : MemberDetailClickListener {
            override fun onClick() {
                val callback = SingleTeamMemberCallback(
                    targetMember,
                    this@MemberDetailFragment
                )
                SingleTeamMemberDialog(
                    requireContext(),
                    "个人详情页",
                    "",
                    targetMember.id,
                    0,
                    false,
                    false,
                    false,
                    targetMember.is_matchmaker,
                    callback
                ).show(childFragmentManager, "SingleTeamMemberListDialog")
            }
        }
    }

    /**
     * Maps comeFrom to the page label sent with the exposure event. The live-page check runs
     * first, so it wins over every key below. Values that are not listed pass through unchanged,
     * and a null comeFrom becomes "".
     */
    private val comeFromTrack: String
        get() = when {
            LiveRoomPageFilter.isLivePage(comeFrom) -> "直播间"
            comeFrom == "conversation_list" -> "消息"
            comeFrom == "conversation" -> "私信详情"
            comeFrom == "page_home" -> "首页推荐"
            comeFrom == "page_same_city" -> "首页同城"
            comeFrom == "page_recom_moment" -> "动态推荐"
            comeFrom == "page_moment_detail" -> "旧动态详情"
            comeFrom == "page_moment_comment" -> "评论"
            comeFrom == "moment_recommend_user" -> "沉浸式动态详情"
            // The visitor-record label depends on the vip flag of ExtCurrentMember.mine.
            comeFrom == "page_visitor_record" -> if (ExtCurrentMember.mine(AppContextHolder.getContext()).vip) "最近访客" else "最近访客限定"
            comeFrom == "page_liked_me" -> "打招呼的人"
            comeFrom == "page_nearby_people" -> "附近的人"
            comeFrom == "me_follow" -> "好友_我关注"
            comeFrom == "page_comment_reply" -> "互动通知"
            else -> comeFrom ?: ""
        }

    /**
     * Default and selected text colours are the same theme colour, so tabs differ only by size (14
     * versus 16). setTabTextColorNow repaints both existing tabs at once, and both positions must
     * already be set.
     */
    private fun setTabTheme() {
        mTabLayoutManager?.setTabLayoutMode("spread")
        // Tab 默认文字大小和选中文字大小
        mTabLayoutManager?.setTabSize(14f, 16f)
        // Tab 默认文字颜色
        mTabLayoutManager?.setTabTextColor(ThemeControlData.textColor)
        // Tab 选中文字颜色
        mTabLayoutManager?.setSelectedTabTextColor(ThemeControlData.textColor)
        mTabLayoutManager?.setTabTextColorNow(mMomentPosition, ThemeControlData.textColor)
        mTabLayoutManager?.setTabTextColorNow(
            mBestFriendWallTitlePosition,
            ThemeControlData.textColor
        )
    }

    /**
     * Runs on every onResume and on notifyTheme when theme_id is above 0. An empty URL skips its
     * effect. The one-shot effect is stopped and hidden in its onSuccess callback, and the loop
     * effect gets its loop count set before it starts.
     */
    private fun setThemeSVGA() {
        if (!StringUtils.isEmpty(ThemeControlData.home_once_svga_url)) {
            binding.svgaEffect.showEffect(
                URL(ThemeControlData.home_once_svga_url.toString()),
                object : CustomSVGAImageView.Callback {
                    override fun onError(msg: String?) {}
                    override fun onSuccess(view: CustomSVGAImageView) {
                        binding.svgaEffect.stopEffect()
                        binding.svgaEffect.visibility = View.GONE
                    }
                })
        }
        if (!StringUtils.isEmpty(ThemeControlData.home_loop_svga_url)) {
            binding.loopSvgaEffect.setmLoops(-1)
            binding.loopSvgaEffect.showEffect(URL(ThemeControlData.home_loop_svga_url.toString()),null)
        }
    }

    /**
     * The album refreshes later, in onUploadImageSuccess, when a successful EventUploadImage
     * arrives.
     */
    private fun uploadImage() {
        val intent = Intent(context, SendPhotoActivity::class.java)
        context?.startActivity(intent)
    }


    /**
     * fgManager is set here because notifyTableLayout attaches the pager through it, and skips
     * attaching when it is null.
     */
    override fun initDataAndView() {
        fgManager = childFragmentManager
        preLoad = arguments?.getBoolean("pre_load", false) ?: false
        mIsOpenLazyLoad = !preLoad
    }

    override fun lazyLoadDataAndView() {
        super.lazyLoadDataAndView()
        // Created only here, so until lazy loading runs, bindMember and refresh are skipped
        // through the null-safe calls.
        memberAlbumManger =
            MemberAlbumManager(context, binding.baseInfoView.getAlbumRecyclerView(), isSelf)
    }

    override fun notifyBaseInfo(member: V2Member) {
        if (!isAdded) return
        // When unreal is 1, the member shown takes currentMember's location and an age derived
        // from currentMember's age.
        if (unreal == 1) {
            member.current_location = currentMember?.current_location?.let { CurrentLocation(it.province, it.city, it.district) }
            currentMember?.let {
                val age = it.age
                try {
                    // Adds member_id mod 3 to currentMember's age. For example, age 25 and id
                    // "1004" give 25 + 2 = 27. An id that does not parse keeps age 25.
                    member.age = age + (Integer.parseInt(member.member_id).rem(3))
                } catch (e: Exception) {
                    member.age = age
                }
            }
        }
        binding.baseInfoView.notifyBaseInfo(member, comeFrom)
        binding.baseInfoView.visibility = View.VISIBLE
        // The listener is replaced on every call, so the dialog always opens for the latest
        // member.
        binding.baseInfoView.setMViewClickLisnter(createMemberInfoListener(member))
    }

    override fun notifyMemberChanged(member: V2Member) {
        if (!isAdded) return
        target = member
    }


    /**
     * Calls made with local (cached) data are ignored. The first call with real data builds the
     * tabs, and later calls only reapply the tab theme.
     */
    override fun notifyTableLayout(member: V2Member, isLocalData: Boolean) {
        if (!isAdded) return
        if (isLocalData) return
        if (mTabLayoutManager == null) {
            mTabLayoutManager = TabLayoutManager(context)
            mTabLayoutManager?.addItemTitle(mNewestMomentTitle)
            mTabLayoutManager?.addItemTitle(mBestFriendWallTitle)
            // Tab 默认文字颜色
            mTabLayoutManager?.setTabTextColor(ThemeControlData.textColor)
            // Tab 选中文字颜色
            mTabLayoutManager?.setSelectedTabTextColor(ThemeControlData.textColor)
            // The moments fragment class comes from the router path and is cast to a Fragment
            // class. The friend wall tab is a WebViewFragment.
            val momentFragmentClass =
                Router.getRouteClass("/moment/memberClass")
            @Suppress("UNCHECKED_CAST")
            mTabLayoutManager?.addItemFragment(momentFragmentClass as Class<out Fragment>)
            mTabLayoutManager?.addItemFragment(WebViewFragment::class.java)
            // Positions are read back by title, so they follow the order of addItemTitle; -1 means
            // no manager.
            mMomentPosition = mTabLayoutManager?.getTitlePosition(mNewestMomentTitle) ?: -1
            mBestFriendWallTitlePosition =
                mTabLayoutManager?.getTitlePosition(mBestFriendWallTitle) ?: -1
            // 我的动态页面传参
            mTabLayoutManager?.setBundler(
                mMomentPosition,
                "member_detail_moment",
                true
            )
            // The friend wall page gets its URL with the target id as a query parameter, plus the
            // flag for nested scrolling.
            mTabLayoutManager?.setBundler(
                mBestFriendWallTitlePosition,
                "url",
                "${H5Urls.friendWallUrl()}?target_id=${member.id}"
            )
            mTabLayoutManager?.setBundler(mBestFriendWallTitlePosition, "is_nested_scroll", true)
            // Opens on the moments tab when the member has at least one moment, otherwise on index
            // 0. For example, a moment count of 0 with no moment object gives 0.
            var currentPosition =
                if ((member.moment?.count ?: 0) > 0) mMomentPosition else 0
            // oldPosition is recorded before the relationship override, so the start dot and later
            // tab switches are measured from this tab.
            oldPosition = currentPosition
            if (!preLoad && isFirstPageView) {
                dotStartOrEnd(currentPosition, true)
                isFirstPageView = false
            }
            // When isRelationship is set, the pager opens on the friend wall instead.
            // notifyTitleBar also collapses the app bar in this case.
            if (isRelationship) {
                currentPosition = mBestFriendWallTitlePosition
            }
            // The current item is set before the page listener is registered.
            mTabLayoutManager?.setCurrentItem(currentPosition, false)
            mTabLayoutManager?.setInitAndPageChangedListener(object :
                TabLayoutManager.InitAndPageChangedListener {
                // Only the moments tab receives arguments here; the friend wall takes its values
                // from setBundler.
                override fun initFragment(fragment: Fragment, index: Int) {
                    when (index) {
                        mMomentPosition -> {
                            // videoRoomId wins over liveRoomId; with neither, the scene id is "".
                            var sceneId = ""
                            if (!StrUtil.isEmpty(videoRoomId)) {
                                sceneId = videoRoomId.toString()
                            } else if (!StrUtil.isEmpty(liveRoomId)) {
                                sceneId = liveRoomId.toString()
                            }
                            fragment.arguments = Bundle().apply {
                                putString("target_id", member.id)
                                putBoolean("create_momentbtn_visible", isSelf)
                                putString("come_from_page", comeFrom)
                                putString("scene_id", sceneId)
                                putBoolean("block", member.block)
                                putString("recomid", recomid)
                                putString("visitor_recom_id", visitorRecomid)
                            }
                            // Posted after the arguments are set, with false as its flag.
                            EventBus.post(MomentRefreshEvent(false))
                        }

                    }
                }

                // On a real change, the old tab's dot is ended and the new one's started. A tab
                // click is tracked only while handClick is false, labelled by which known position
                // was selected, or "" for any other.
                override fun onPageSelected(position: Int) {
                    if (oldPosition != position) {
                        dotStartOrEnd(oldPosition, false)
                        dotStartOrEnd(position, true)
                        if (!handClick) {
                            SensorsTracker.trackTabClick(
                                SensorsTracker.getCurrentPageName(),
                                if (position == mMomentPosition) "动态" else if (position == mBestFriendWallTitlePosition) "挚友墙" else ""
                            )
                            handClick = false
                        }
                        // Updated last so the next switch ends the dot of the tab now showing.
                        oldPosition = position
                    }

                }

            })
            // The theme is applied before setView attaches the pager to tabContainer and
            // viewPager.
            setTabTheme()
            fgManager?.let {
                mTabLayoutManager?.setView(it, binding.tabContainer, binding.viewPager)
            }
        } else {
            setTabTheme()
        }
    }

    override fun notifyTheme() {
        super.notifyTheme()
        // A theme id of 0 or less clears the background resource instead of playing effects.
        if (ThemeControlData.theme_id > 0)
            setThemeSVGA()
        else binding.themeBackground.setBackgroundResource(0)
    }

    override fun notifyTitleBar(member: V2Member) {
        // Without a network, neither the base title bar nor the scroll listener is set up.
        if (!NetworkUtils.isNetworkConnected(context)) return
        super.notifyTitleBar(member)
        if (isRelationship) {
            binding.appBarLayout.setExpanded(false, false)
        }
        // The threshold is two fifths of totalScrollRange, using integer division. With a range of
        // 500 it is 200, and an offset of -100 gives an alpha factor of 100/200 = 0.5. If the
        // threshold rounds to 0 the first branch can never run, so its division never divides by
        // zero.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                if (Math.abs(i) < appBarLayout.totalScrollRange * 2 / 5) {
                    // Texts are written only when they differ, since this runs on every scroll
                    // offset.
                    if ("" != binding.nameText.text?.toString())
                        binding.nameText.text = ""
                    if (NetworkUtils.isNetworkConnected(context)) binding.titleBarBackground.setBackgroundColor(
                        changeAlpha(
                            ContextCompat.getColor(
                                (context as Activity),
                                R.color.member_detail_title_bar_bg
                            ), abs(i * 1.0f) / (appBarLayout.totalScrollRange * 2 / 5)
                        )
                    )
                    setTitleBar(true)
                    binding.titleBarTitle.setBackgroundResource(R.drawable.member_detail_title_bg_transparent)
                    binding.titleBarTitle.setTextColor(Color.parseColor("#333333"))
                } else {
                    // Past the threshold, the nickname appears and the bar background uses the
                    // full colour.
                    if (member.nickname != binding.nameText.text?.toString())
                        binding.nameText.text = member.nickname
                    if (NetworkUtils.isNetworkConnected(context)) binding.titleBarBackground.setBackgroundColor(
                        ResourceColorUtil.getColor(
                            resources,
                            R.color.member_detail_title_bar_bg, context?.theme
                        )
                    )
                    setTitleBar(false)
                    binding.titleBarTitle.setBackgroundResource(R.drawable.member_detail_title_bg_solid)
                    binding.titleBarTitle.setTextColor(Color.parseColor("#333333"))
                }
            }
        })
    }


    /**
     * The camel-case recomId and expId are preferred, and the snake-case fields are used when
     * those are null.
     */
    override fun notifyTrackExpose(targetMember: V2Member, omit_visitor: Int) {
        SensorsTracker.trackExpose(
            ExtCurrentMember.mine(AppContextHolder.getContext()).id,
            targetMember.id,
            targetMember.recomId ?: targetMember.recom_id,
            targetMember.expId ?: targetMember.exp_id,
            omit_visitor,
            comeFromTrack
        )
    }


    override fun notifyViewPager(member: V2Member) {
        if (!isAdded) return
        val width = ScreenUtils.screenWidth
        if (width > 0) {
            // The height keeps a 1080:495 ratio to the screen width; for example, a width of 720
            // gives 330.
            binding.photoContainer.layoutParams?.height =
                (width / 1080F * 495).toInt()
        }
        photoUrls.clear()
        // The avatar joins photoUrls only when avatar_status is 1, or when it is 0 and the URL
        // lacks "/default/". A null URL with status 0 is never added, because contains then yields
        // null rather than false.
        if ((member.avatar_status == 0 && member.avatar_url?.contains("/default/") == false) || member.avatar_status == 1) {
            member.avatar_url?.let { photoUrls.add(it) }
        }
        ImageLoader.loadImage(binding.avatarImage, member.avatar_url, R.drawable.avatar_placeholder, true)
        ImageLoader.loadImage(binding.blurAvatarImage, member.avatar_url, R.drawable.avatar_placeholder, true)
        // When this flag is on, the page shows the blurred avatar as background, the decor image
        // and the blurred avatar view. Otherwise it shows the wreath and medal on avatarView.
        if (VestAppUtils.isTianxingReviewed()) {
            ImageLoader.loadImage(binding.backgroundImage, member.avatar_url, blur = 40)
            binding.backgroundImage?.visibility = View.VISIBLE
            binding.backgroundMask?.visibility = View.VISIBLE
            binding.bottomContainer?.apply {
                val layoutParams = layoutParams as RelativeLayout.LayoutParams
                layoutParams.bottomMargin = DensityUtils.dp2px(20)
                setLayoutParams(layoutParams)
            }
            binding.decorImage?.setImageResource(R.drawable.member_detail_avatar_decor)
            binding.blurAvatarImage.visibility= View.VISIBLE
            binding.avatarImage.visibility = View.GONE
        } else {
            binding.avatarView.setAvatarVisible(View.GONE)
            binding.avatarView.stopWreathEffect()
            val wreath=AvatarWreath(
                svgaName = member.brand?.svga_name,
                decorate = member.brand?.decorate,
                source = "个人详情页-顶部用户头像"
            )
            binding.avatarView.setWreath(wreath)
            binding.avatarView.setMedalSuit(member.brand?.medal_suit)
        }
        val fragment=this
        // The big-picture viewer opens at index 0 with request code 204, and only when photoUrls
        // has an entry. The auto-track call runs on every click.
        binding.avatarImage.setOnClickListener {
            if (photoUrls != null && photoUrls!!.isNotEmpty()) {
                val intent = Intent(
                    context, BigPictureActivity::class.java
                )
                intent.putExtra("targetId", targetId)
                intent.putExtra("comeFrom", comeFrom)
                intent.putExtra("videoRoomId", videoRoomId)
                intent.putExtra("source_id", sourceId)
                intent.putStringArrayListExtra(
                    "photoUrls",
                    photoUrls
                )
                intent.putExtra("currentPosition", 0)
                intent.putExtra("cupid", cupid)
                fragment.startActivityForResult(intent, 204)

                SensorsTracker.trackEvent(
                    "mutual_click_template", //神策类型值
                    SensorsModel.build()
                        .mutual_click_type("点击")//互动类型值
                        .mutual_object_type("member")//互动对象类型值key
                        .element_content("个人详情页放大头像")//互动元素类型key
                        .mutual_click_refer_page(SensorsTracker.getReferPage())//互动前来源页面key
                        .mutual_object_ID(targetId)//互动对象IDkey
                        .recom_id(recomid)//推荐ID	key
                        .mutual_object_status(member.onlineState)//互动对象状态key
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // bindMember is skipped until lazy loading has created the manager.
        memberAlbumManger?.bindMember(member)
        val albumCount = member.photos?.size ?: 0
        // Other people's pages hide an empty album; the viewer's own page always shows it along
        // with the add button.
        binding.baseInfoView.getAlbumLayout().visibility =
            if (!isSelf && albumCount <= 0) View.GONE else View.VISIBLE
        binding.baseInfoView.getAlbumAddLayout().visibility = if (isSelf) View.VISIBLE else View.GONE
        binding.baseInfoView.getAlbumAddLayout().setOnClickListener {
            uploadImage()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    // 本页面不处理动态事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMomentResponse(event: MomentEvent) {
    }


    /**
     * The dialog is dismissed allowing state loss, because after onPause the state may already be
     * saved.
     */
    override fun onPause() {
        super.onPause()
        binding.svgaEffect.stopEffect()
        binding.loopSvgaEffect.stopEffect()
        ((childFragmentManager.findFragmentByTag("SingleTeamMemberListDialog")) as? DialogFragment)?.dismissAllowingStateLoss()
    }


    override fun onResume() {
        super.onResume()
        // Pairs with onPause, which stops both effects.
        setThemeSVGA()
    }

    //上传照片完成事件
    override fun onUploadImageSuccess(event: EventUploadImage) {
        // A failed upload leaves the album as it is.
        if (event.success) {
            memberAlbumManger?.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preloaded pages have lazy loading turned off, so loading runs here once the view and
        // binding exist.
        if (preLoad) {
            lazyLoadDataAndView()
        }
    }
}
