/*
 * Shows the "about" section of a member profile as a RelativeLayout that inflates its own layout
 * when constructed. init reads the cached configuration and the current member. It then gets
 * MemberInfoViewModel and SyriVelViewModel from the hosting FragmentActivity and starts
 * coroutines that feed their flows into the tag, base-info, small-team and compliance renderers. A
 * caller then hands a member to notifyBaseInfo, which works out the theme colors, fills the
 * monologue text and asks the view model for tags and compliance info. Those results come back
 * later through the collectors, not as return values. When no FragmentActivity is found, both view
 * model fields stay null and every view-model call through them does nothing.
 */
package com.galtenix.member_detail.view

import scene.AuthScene
import kotlinx.coroutines.Dispatchers
import toast.ToastUtil
import app.api.ApiResultHandler
import app.member.tags.MemberInfoViewModel
import app.ui.adapter.ReceivedGiftAdapter
import member.detail.ui.BaseInfoAdapter
import app.member.tags.BaseInfoTagsAdapter
import app.route.JumpUtils
import app.network3.NetworkManager
import router.Router
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import authdialog.AuthDialogLauncher
import util.ContextUtils
import util.StringUtils
import uikit.ColorUtils
import zj.SensorsTracker
import url.UrlUtils
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import live.syrivel.SyriVelViewModel
import com.daltavia.ui.live.group.model.SyriVelInfo
import com.daltavia.ui.member_detail.HideSelfApi
import com.daltavia.ui.member_detail.view.OnMemberDetailViewClickListener
import com.daltavia.ui.member_detail.model.ComplianceInfo
import com.daltavia.ui.member_detail.model.ThemeControlData
import com.daltavia.ui.me.bean.CheckMeStatus
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.member_detail.view.InterceptTouchLinearLayout
import com.daltavia.view.stateview.StateRelativeLayout
import com.obrovan.core.liveroom.ui.common.CustomRecyclerView
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.galtenix.member_detail.model.BaseInfoMiYouVestBean
import com.daltavia.ui.gift.widget.SceneAliasName
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch
import me.daltavia.R

class MemberDetailAboutTaMiYouVestView : RelativeLayout {

    var mViewClickLisnter: OnMemberDetailViewClickListener? = null
    /**
     * Set by init to what inflate returns; because inflate attaches the layout to this view, that
     * root is this view itself. The renderers look up their children through it and return, or
     * skip the lookup, while it is null.
     */
    var view: View? = null
    private var mMember: V2Member? = null
    /**
     * Recomputed on every notifyBaseInfo call by comparing the shown member's id with the current
     * member's id.
     */
    var isMe = false
    var isAiDetail = false
    private var v3Configuration: V3Configuration? = null
    var currentMember: CurrentMember? = null
    private var comeFrom: String? = null
    private var mDisplayingDialog: Dialog? = null
    /**
     * Starting values only; notifyBaseInfo replaces both from ThemeControlData before any renderer
     * uses them.
     */
    var infoTextColor = Color.parseColor("#303030")
    var infoBackgroundColor = Color.parseColor("#F5F5F5")
    /**
     * Stays null unless init resolves a FragmentActivity, so calls made through it with ?. are
     * skipped in that case.
     */
    private var  mMemberInfoViewModel: MemberInfoViewModel? = null
    private var  mSyriVelViewModel : SyriVelViewModel?=null
    /**
     * Both constructors run init, so the layout is inflated and the collectors started whichever
     * way the view is created.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun checkAvatarStatus() {
        NetworkManager.createService(HideSelfApi::class.java)
            .checkMeStatus().enqueue(object : Callback<CheckMeStatus> {
                override fun onFailure(call: Call<CheckMeStatus>, t: Throwable) {
                    if (!ContextUtils.isContextValid(context)) return
                    ApiResultHandler.showExceptionToast(context, "请求失败", t)
                }

                override fun onResponse(
                    call: Call<CheckMeStatus>,
                    response: Response<CheckMeStatus>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body?.avatar == 0) {
                            AuthDialogLauncher.launch(
                                context,
                                AuthScene.FV_BIO_ONLY,
                                false,
                                1
                            )
                        } else {
                            ToastUtil.show("头像审核中")
                        }
                    }
                }
            })
    }

    /**
     * Fills the two-column grid with base-info beans. An empty list returns at once and leaves
     * whatever the grid already shows. Setup runs only while the grid has no adapter, so the first
     * non-empty list configures it and later lists only replace the adapter's beans.
     */
    private fun internalNotifyBaseInfoTagsChanged(list: List<BaseInfoMiYouVestBean>) {
        if (list.isEmpty()) {
            return
        }
        val view = this@MemberDetailAboutTaMiYouVestView.view ?: return
        val baseInfoTags: CustomRecyclerView = view.findViewById(R.id.sdu) ?: return
        if (baseInfoTags.adapter == null) {
            baseInfoTags.visibility = VISIBLE
            (baseInfoTags.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            baseInfoTags.layoutManager = GridLayoutManager(context, 2)
            // Nested scrolling is disabled so that the enclosing page, not the grid, handles the
            // scroll.
            baseInfoTags.isNestedScrollingEnabled = false
            baseInfoTags.setRequestDisallowIntercept(false)
            baseInfoTags.adapter = BaseInfoAdapter()
        }
        val adapter: BaseInfoAdapter? = baseInfoTags.adapter as? BaseInfoAdapter
        adapter?.beans = list
        // Posted so it runs after the current layout pass, when the grid has a real width. A width
        // of 0, meaning not laid out yet, skips the resize.
        baseInfoTags.post {
            if (baseInfoTags.width > 0) {
                // Measures at the current width with unbounded height to get the full content
                // height. For example, width 1000 px measuring to 480 px sets layoutParams.height
                // to 480, so every row shows without inner scrolling.
                val widthSpec = MeasureSpec.makeMeasureSpec(baseInfoTags.width, MeasureSpec.EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                baseInfoTags.measure(widthSpec, heightSpec)
                val measuredHeight = baseInfoTags.measuredHeight
                // Only writes the height when it changed, which avoids a layout request on every
                // update with the same content.
                if (measuredHeight > 0 && baseInfoTags.layoutParams.height != measuredHeight) {
                    val layoutParams = baseInfoTags.layoutParams
                    layoutParams.height = measuredHeight
                    baseInfoTags.layoutParams = layoutParams
                    baseInfoTags.requestLayout()
                }
            }
        }
    }

    /**
     * Renders tag strings in a wrapping flexbox list. Nothing happens when the flavor config hides
     * these tags or when the list is empty. The first non-empty list sets up the adapter and makes
     * both the list and R.id.DR visible, and later lists go straight to updateTags.
     */
    private fun internalNotifyTagsChanged(list: List<String>) {
        // The == true check means a missing flavor config or flag leaves the tags shown.
        if (VestAppUtils.getFlavorConfig()?.member_detail?.hide_about_ta_tags == true) {
            return
        }
        if (list.isEmpty()) {
            return
        }
        val view = this@MemberDetailAboutTaMiYouVestView.view ?: return
        val tagsRecycleView: RecyclerView = view.findViewById(R.id.SI) ?: return
        if (tagsRecycleView.adapter == null) {
            tagsRecycleView.visibility = VISIBLE
            findViewById<TextView>(R.id.DR)?.visibility = VISIBLE
            (tagsRecycleView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // FlexboxLayoutManager wraps tags onto new lines as each row fills, instead of using
            // fixed columns.
            tagsRecycleView.layoutManager = FlexboxLayoutManager(context)
            tagsRecycleView.adapter = BaseInfoTagsAdapter()
        }
        val adapter: BaseInfoTagsAdapter? = tagsRecycleView.adapter as? BaseInfoTagsAdapter
        adapter?.updateTags(list)
    }

    private fun internalUpdateSyriVelInfo(syriVelInfo: SyriVelInfo) {
    }

    private fun setComplianceInfo(complianceInfo: ComplianceInfo?) {
    }

    private fun updateBottomDivideView() {
    }

    private fun updateCupidInfoView(member: V2Member) {
        // 在pk房间也显示单身
        val isPkRoom = member.live_status?.scene_id == member.member_id  &&
                member.live_status?.scene_type == LiveStatus.SceneType.PK_ROOM

        var show = false
        val theme = ThemeControlData.theme_id
        val infoTextColor = if (theme > 0) infoTextColor else Color.parseColor("#666666")

        // 月老
        var singleTextColor = infoTextColor
        if (member.is_matchmaker || isPkRoom) {
            if (member.single_count > 0) {
                show = true
                view?.findViewById<StateRelativeLayout?>(R.id.tH)?.setNormalBackgroundColor(
                    infoBackgroundColor
                )
                view?.findViewById<TextView?>(R.id.B50)?.setTextColor(
                    this.infoTextColor
                )
                view?.findViewById<TextView?>(R.id.J50)
                    ?.setTextColor(singleTextColor)
                view?.findViewById<StateRelativeLayout?>(R.id.tH)?.visibility = VISIBLE
                view?.findViewById<StateRelativeLayout?>(R.id.tH)?.setOnClickListener(object :
                    NoDoubleClickListener(1000L) {
                    override fun onNoDoubleClick(v: View) {
                        mViewClickLisnter?.onClick()
                    }
                })
                view?.findViewById<TextView?>(R.id.J50)?.text =
                    "${member.single_count}人"
            }
        }
        if (member.is_matchmaker && member.partnership_count > 0) {
            view?.findViewById<StateRelativeLayout?>(R.id.AG)?.visibility = VISIBLE
            view?.findViewById<StateRelativeLayout?>(R.id.AG)?.setNormalBackgroundColor(infoBackgroundColor)
            view?.findViewById<TextView?>(R.id.w10)?.setTextColor(infoTextColor)
            view?.findViewById<TextView?>(R.id.v10)?.setTextColor(this.infoTextColor)
            view?.findViewById<TextView?>(R.id.w10)?.text = "${member.partnership_count}对"
            view?.findViewById<View?>(R.id.Ur)?.visibility = VISIBLE
            show = true
        }
        if (show) {
            view?.findViewById<View?>(R.id.Ur)?.visibility = VISIBLE
        } else {
            view?.findViewById<View?>(R.id.Ur)?.visibility = GONE
        }
    }

    private fun updateGiftList(member: V2Member) {
        val giftList = member.gifts ?: return
        view?.findViewById<TextView?>(R.id.OY)?.setTextColor(infoTextColor)
        view?.findViewById<TextView?>(R.id.c40)?.setTextColor(infoTextColor)

        view?.findViewById<ImageView?>(R.id.sbb)?.setColorFilter(infoTextColor)

        view?.findViewById<InterceptTouchLinearLayout?>(R.id.Ss)?.apply {
            visibility = if (isAiDetail) GONE else VISIBLE
            setOnInterceptTouchEvent(true)
            setOnClickListener(object : NoDoubleClickListener(1000L) {
                override fun onNoDoubleClick(v: View) {
                    if (v3Configuration?.guard_rank_setting?.isOpen() == true) {
                        val params = HashMap<String, String>()
                        params["member_id"] = member.id.toString()
                        params["scene_type"] = SceneAliasName.SYS_MSG_CONVERSATION.value.toString()
                        params["scene_id"] = "-1"
                        params["tab"] = "0"
                        val urlWithParams = UrlUtils.addParams(
                            v3Configuration?.guard_rank_setting?.guard_url,
                            params
                        )
                        Router.build("/webview")
                            .withString("page_url", urlWithParams)
                            .withInt("webpage_title_type", -1)
                            .navigate()
                    } else {
                        JumpUtils.openGuardRankWebView(
                            context,
                            member.id,
                            SceneAliasName.SYS_MSG_CONVERSATION.value,
                            "-1"
                        )
                    }

                    SensorsTracker.track("守护榜")
                }
            })
        }

        view?.findViewById<RecyclerView?>(R.id.TI)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ReceivedGiftAdapter(giftList)
            isEnabled = false
        }
    }

    /**
     * Hands the member and the current member to the view model. Its results arrive through the
     * tagNames and baseInfoList flows collected in init, and the compliance info it loads by
     * member id reaches setComplianceInfo through the complianceInfo flow. When the view model is
     * null, both calls are skipped.
     */
    private fun updateMemberInfoTags(member: V2Member) {
        mMemberInfoViewModel?.fakeFlowUpdateMemberInfoMiYouVest(member, currentMember)
        mMemberInfoViewModel?.getComplianceInfo(member.id)
    }

    private fun updateSyriVelInfo(member: V2Member?) {
        mSyriVelViewModel?.syriVelInfo?.value?.also {
            internalUpdateSyriVelInfo(it)
        } ?: run {
            mSyriVelViewModel?.loadSyriVelInfo(member?.id)
        }
    }

    /**
     * Inflates the layout, caches the configuration and current member, and wires the view-model
     * flows to the renderers. It must run before notifyBaseInfo, because notifyBaseInfo relies on
     * the view and the view model that it sets.
     */
    fun init() {
        view = inflate(context, R.layout.i3, this)
        // In the QianYu app, R.id.LP is hidden for the whole life of the view.
        if(VestAppUtils.isQianyuApp()){
            view?.findViewById<TextView?>(R.id.LP)?.visibility = GONE
        }
        v3Configuration = PreferenceUtils.getV3Configuration(context)
        currentMember = ExtCurrentMember.mine(context)
        var activity: FragmentActivity?=null
        // Finds the FragmentActivity that owns the view models. A ContextWrapper is unwrapped
        // exactly one level through baseContext, and any other Context leaves activity null.
        when (context) {
             is FragmentActivity -> {
                activity  = context as FragmentActivity
            }

            is ContextWrapper -> {
                activity = (( context as ContextWrapper).baseContext)  as? FragmentActivity
            }
        }
        if (activity != null) {
            // Providers built on the activity return activity-scoped instances, so this view
            // shares the same MemberInfoViewModel and SyriVelViewModel with everything else in
            // that activity.
            var  memberInfoViewModelProvider = ViewModelProvider(activity)
            val mMemberInfoViewModel =
                memberInfoViewModelProvider.get(MemberInfoViewModel::class.java)

            val syriVelViewModel =
                ViewModelProvider(activity).get(SyriVelViewModel::class.java)
            // The block starts once the activity reaches CREATED and pauses while it is below that
            // state. The collectors are tied to the activity's lifecycle, not to this view being
            // attached, and each new instance of this view adds its own set.
            activity.lifecycleScope.launchWhenCreated {
                // Each flow gets its own child coroutine because collect suspends for as long as
                // the flow is active. Collecting them one after another in a single coroutine
                // would block every flow after the first.
                launch {
                    mMemberInfoViewModel.tagNamesView.collect {
                        internalNotifyTagsChanged(it)
                    }
                }
                launch {
                    mMemberInfoViewModel.baseInfoView.collect {
                        internalNotifyBaseInfoTagsChanged(it)
                    }
                }
                // These two name Dispatchers.Main explicitly; the first two inherit
                // lifecycleScope's main-thread dispatcher, so all four renderers run on the UI
                // thread.
                launch(Dispatchers.Main) {
                    syriVelViewModel.getSyriVelInfo().collect {
                        it?.let { info -> internalUpdateSyriVelInfo(info) }
                    }
                }

                launch(Dispatchers.Main) {
                    mMemberInfoViewModel.complianceInfoView.collect {
                        setComplianceInfo(it)
                    }
                }
            }
            // The fields are assigned only after the collectors are launched; the coroutines
            // capture the local values, not these fields.
            this.mMemberInfoViewModel = mMemberInfoViewModel
            this@MemberDetailAboutTaMiYouVestView.mSyriVelViewModel = syriVelViewModel
        }
    }

    /**
     * Renders a member. A null member is ignored and keeps the current content. The order matters:
     * colors are set first because updateMonologueViews reads infoTextColor.
     */
    fun notifyBaseInfo(member: V2Member?) {
        if (member == null) {
            return
        }
        mMember = member
        isMe = member.id == currentMember?.id
        val data = ThemeControlData
        // Takes the text color from ThemeControlData.textColor, passing opaque 0xff303030 as the
        // fallback.
        infoTextColor = ColorUtils.parseColorOrDefault(data.textColor, 0xff303030.toInt())
        // With a theme set, the background color is normalized and then ANDed with 0xb2FFFFFF.
        // This keeps the RGB bits and caps alpha at 0xB2, about 70% opacity; for example,
        // 0xFFF5F5F5 becomes 0xB2F5F5F5. Without a theme, the raw color string is parsed as is.
        infoBackgroundColor = if(data.theme_id>0){
            ColorUtils.parseColorOrDefault(ColorUtils.normalizeColor(data.home_tag_back_color), 0xFFF5F5F5.toInt()) and 0xb2FFFFFF.toInt()
        }else{
            ColorUtils.parseColorOrDefault(data.home_tag_back_color, 0xFFF5F5F5.toInt())
        }

        updateMonologueViews(member)
        // Results of this request return later through the flows, so tags and base info may appear
        // after this method has returned.
        updateMemberInfoTags(member)
        updateBottomDivideView()
    }

    override  fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mDisplayingDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Shows the member's monologue. If it is empty, the first configured monologue text is shown
     * instead, or the view is hidden when none are configured.
     */
    fun updateMonologueViews(member: V2Member) {
        view?.findViewById<TextView?>(R.id.O10)?.apply {
            if (StringUtils.isEmpty(member.monologue)) {
                val moduleConfiguration = PreferenceUtils.getModuleConfiguration(context)
                if (!moduleConfiguration?.me?.monologue_texts.isNullOrEmpty()) {
                    // Uses only the first configured entry, index 0; the non-empty check just
                    // above makes sure that entry exists.
                    text = moduleConfiguration?.me?.monologue_texts?.get(0)?.content
                } else {
                    visibility = GONE
                    // Because apply is inline, this return exits updateMonologueViews itself, so a
                    // hidden view is never recolored.
                    return
                }
            } else {
                visibility = VISIBLE
                text = member.monologue
            }
            // Reached in both shown-text branches; it applies the infoTextColor that
            // notifyBaseInfo computed before calling here.
            setTextColor(infoTextColor)
        }
    }
}
