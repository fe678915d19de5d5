/*
 * Shows one live-room banner. setData stores the banner config, argument bean and source before
 * the view exists. onCreateView inflates the binding and passes container_url to
 * addGaldeToFragment, which embeds a routed web fragment under a fixed tag, labels the banner view
 * and wires its click. A click first goes through itemClickSource, which may derive a link with
 * mode from data.skip_url. It then sends the link to the URI parser or to one of two webview routes, and
 * always reports the click. The lifecycle overrides only forward events to the analytics tracker.
 */
package com.daltavia.live.view.banner.fragment

import router.Router
import track.Tracker
import databinding.LiveWebBinding
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obrovan.core.liveroom.config.LiveV3Configuration
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.live.view.banner.bean.BannerArgumentBean
import me.daltavia.R
import textutil.TextUtil
import helper.UrlHelper
import tracker.ActionTracker

class LiveWebFragment : Fragment() {
    private var agreement: BannerArgumentBean? = null
    private var data: LiveV3Configuration.DataBean? = null
    private var mBinding: LiveWebBinding? = null
    private val apmEventService: ActionTracker = ActionTracker.create()
    /**
     * Selects the branch taken in itemClickSource; it stays 1 unless setData passes another value.
     */
    private var bannerSource = 1
    private var modeSkipUrl: String? = null

    fun addGaldeToFragment(url: String?) {
        // Looking up the fixed tag stops a second web fragment being added when the view is
        // created again while the child fragment manager still holds the first one; that case is
        // logged as a skip instead.
        val isH5FragmentAdded = childFragmentManager.findFragmentByTag("room_web_view_banner_fragment") != null
        if (isH5FragmentAdded.not()) {
            (Router.navigate(
                "/webview/fragment", "url" to url, "is_live_room" to true, "is_local_area" to true
            ) as? Fragment)?.let { fragment ->
                childFragmentManager
                    .beginTransaction()
                    .add(R.id.web_container, fragment, "room_web_view_banner_fragment")
                    .commitAllowingStateLoss()
            }
            apmEventService.track("/feature/live/live_banner/h5_banner/load_webview") {
                this["url"] = url.orEmpty()
                // The instance hash ties load and skip events to the same fragment object.
                this["fragment_hash"] = "${this@LiveWebFragment.hashCode()}"
            }
        } else {
            apmEventService.track("/feature/live/live_banner/h5_banner/skip_load_webview") {
                this["url"] = url.orEmpty()
                this["fragment_hash"] = "${this@LiveWebFragment.hashCode()}"
            }
        }
        // The label is set only when both data and the binding exist.
        data?.let { stringData ->
            mBinding?.bannerView?.let { bannerView ->
                val posId = stringData.pos_id
                var banName = stringData.name ?: ""
                // For example, pos_id 7 with a blank name, a null img_url and container_url "c"
                // gives "banner_7_c".
                if (banName.isBlank()) {
                    banName = stringData.img_url ?: stringData.container_url ?: ""
                }
                bannerView.contentDescription = "banner_${posId}_${banName}"
            }
        }
        // The listener reads data and agreement when the click happens, not when it is registered.
        mBinding?.bannerView?.setOnClickListener { view ->
            agreement?.show_red_dot = "1"
            // In this code itemClickSource always returns false, so navigation always follows.
            // Source 2 may build a link with mode appended, which is why the link is read
            // only after this call.
            val isClickConsumed = itemClickSource(bannerSource, data)
            if (!isClickConsumed) {
                val skipUrl = modeSkipUrl ?: data?.skip_url
                // 应用内协议链接交给路由解析，其余链接用 WebView 打开
                if (data != null && skipUrl != null && skipUrl.startsWith("daltavia://")) {
                    Router.navigate("/live/banner/parse_uri",
                        "skip_url" to skipUrl
                    )
                } else {
                    val url: String? = UrlHelper.resolveUrl(skipUrl, agreement)
                    // Only web_is_transparent == 2 opens /webview with page_url. Any other value,
                    // or null data, opens /webview/transparent with url.
                    if (data != null && data!!.web_is_transparent == 2)
                    {
                        Router.build("/webview")
                            .withParam("page_url", url)
                            .navigate()
                    } else {
                        Router.build("/webview/transparent")
                            .withParam("url", url)
                            .navigate()
                    }
                }
            }
            // The click is reported whether or not it was consumed.
            Tracker.trackBannerClick(data)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }


    /**
     * Null or empty input returns false, so the let block never sees null. Otherwise the result is
     * whether the URL contains the male guest page path.
     */
    fun checkIsMaleStarGradeH5(url: String?): Boolean? {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        return url?.let {
            it.contains("/cupid/view/defending/defendingHalf-male/index.html")
        }
    }

    /*
    * 页面内点击事件
    * true  拦截点击
    * false 进行跳转
    * */
    fun itemClickSource(bannerSource: Int, data: LiveV3Configuration.DataBean?): Boolean {
        // Every branch returns false. Source 1 only adds a statistics report, and source 2 may
        // build a link with mode.
        modeSkipUrl = null
        when (bannerSource) {
            1 -> {
                val male = checkIsMaleStarGradeH5(data?.skip_url)
                if (male == true) {
                    Tracker.trackEvent("直播间", "男嘉宾维护计划")
                }
                return false
            }
            2 -> {
                if (data != null && !TextUtil.isEmpty(data.skip_url)
                ) {
                    data.name?.let {
                        if (it.contains("开播明细")) {
                            // This builds a link from skip_url without changing the shared
                            // DataBean. With mode 3, "a?x=1" becomes "a?x=1&mode=3", "a?" becomes
                            // "a?mode=3" and "a" becomes "a?mode=3".
                            modeSkipUrl = data.skip_url + if (data.skip_url!!.contains("?")) {
                                if (data.skip_url!!.endsWith("?")) "mode=${agreement?.mode}" else "&mode=${agreement?.mode}"
                            } else {
                                "?mode=${agreement?.mode}"
                            }
                        }
                    }
                }
                return false
            }
            else -> {
                return false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding has to exist before addGaldeToFragment runs, because that method configures
        // bannerView. setData must already have been called, or container_url is null.
        this.mBinding = LiveWebBinding.inflate(inflater, container, false);
        addGaldeToFragment(data?.container_url)
        return mBinding?.root
    }


    /**
     * Returns this so it can be chained after construction, before the fragment's view is created.
     */
    fun setData(
        data: LiveV3Configuration.DataBean?,
        agreement: BannerArgumentBean?,
        bannerSource: Int,
    ): LiveWebFragment {
        this.data = data
        this.agreement = agreement
        this.bannerSource = bannerSource
        return this
    }

    /**
     * This and the overrides below only call super and then the matching auto-tracking hook.
     */
    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle)
    }
}
