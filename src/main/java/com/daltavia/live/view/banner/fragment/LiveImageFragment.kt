package com.daltavia.live.view.banner.fragment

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
import databinding.LiveImageBinding
import helper.UrlHelper
import image.ImageLoader
import router.Router
import track.Tracker
import util.StringUtils

class LiveImageFragment : Fragment() {

    /**
     * Exists only after onCreateView; before that, every access goes through safe calls and does
     * nothing.
     */
    private var mBinding: LiveImageBinding? = null
    private var data: LiveV3Configuration.DataBean? = null
    private var agreement: BannerArgumentBean? = null
    /**
     * Chooses the branch in itemClickSource; 1 applies when setData never sets another value.
     */
    private var bannerSource: Int = 1
    private var modeSkipUrl: String? = null

    /**
     * TextUtils.isEmpty treats null as empty, so a null or empty url gives false and the result is
     * never null in practice.
     */
    fun checkIsMaleStarGradeH5(url: String?): Boolean? {
        return if (TextUtils.isEmpty(url)) {
            false
        } else url?.contains("/cupid/view/defending/defendingHalf-male/index.html")
    }

    /**
     * Source 1 only records an event for the male defending page. Source 2 builds a link from
     * skip_url with the agreement's mode when the banner name contains 开播明细, without changing
     * the shared DataBean. Other values do nothing.
     */
    fun itemClickSource(bannerSource: Int, data: LiveV3Configuration.DataBean?): Boolean {
        modeSkipUrl = null
        when (bannerSource) {
            1 -> {
                val isMaleStarGradeH5 = checkIsMaleStarGradeH5(data?.skip_url)
                if (isMaleStarGradeH5 == true) {
                    Tracker.trackEvent("直播间", "男嘉宾维护计划")
                }
            }
            2 -> {
                if (data != null && !StringUtils.isEmpty(data.skip_url)) {
                    if (data.name != null) {
                        if (data.name?.contains("开播明细") == true) {
                            // With mode m, "a/b" becomes "a/b?mode=m", "a/b?" becomes
                            // "a/b?mode=m", and "a/b?x=1" becomes "a/b?x=1&mode=m".
                            modeSkipUrl = data.skip_url + if (data.skip_url!!.contains("?")) {
                                if (data.skip_url!!.endsWith("?")) "mode=${agreement?.mode}" else "&mode=${agreement?.mode}"
                            } else {
                                "?mode=${agreement?.mode}"
                            }
                        }
                    }
                }
            }
        }
        // Always false, so the click handler's navigation always runs after this call.
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = LiveImageBinding.inflate(inflater, container, false)
        // A URL containing .gif loads animated and any other URL loads static, both with a 5f
        // corner radius; an empty img_url loads nothing.
        if (!TextUtils.isEmpty(data?.img_url)) {
            val imageUrl: String? = data?.img_url
            if (data != null && imageUrl != null && imageUrl.contains(".gif")) {
                ImageLoader.loadGif(mBinding?.imageView, data?.img_url, radiusSize = 5f)
            } else {
                ImageLoader.loadImage(mBinding?.imageView, data?.img_url, radiusSize = 5f)
            }
        }

        data?.let {
            mBinding?.imageView?.let { imageView ->
                val posId = it.pos_id
                // A blank name falls back to img_url, then container_url, then "". For example,
                // pos_id 3 with no name and img_url "x" gives "banner_3_x".
                val itemName = if (it.name.isNullOrBlank()) {
                    it.img_url ?: (it.container_url ?: "")
                } else {
                    it.name ?: ""
                }
                imageView.contentDescription = "banner_${posId}_$itemName"
            }
        }

        mBinding?.imageView?.setOnClickListener {
            // Set before routing so that the agreement handed to UrlHelper.resolveUrl below
            // already carries show_red_dot "1".
            agreement?.show_red_dot = "1"
            if (!itemClickSource(bannerSource, data)) {
                val skipUrl = modeSkipUrl ?: data?.skip_url
                if (skipUrl?.startsWith("daltavia://") == true) {
                    if (skipUrl?.contains("h5-game/open") == true) {
                        Router.navigate("/app/schema", "schema" to skipUrl)
                    } else if (skipUrl?.contains("first_pay") == true) {
                        Router.navigate("/app/schema", "schema" to skipUrl)
                    } else if (skipUrl?.contains("video_sku_pay") == true) {
                        Router.navigate("/app/schema", "schema" to skipUrl)
                    } else {
                        Router.navigate("/live/banner/parse_uri", "skip_url" to skipUrl)
                    }
                } else {
                    // Any other URL, including a null one, is resolved with the agreement.
                    // web_is_transparent 2 opens the regular web view under page_url, and any
                    // other value opens the transparent one under url.
                    val url = UrlHelper.resolveUrl(skipUrl, agreement)
                    if (data?.web_is_transparent == 2) {
                        Router.route("/webview").withParam(
                            "page_url",
                            url
                        ).open()
                    } else {
                        Router.route("/webview/transparent").withParam(
                            "url",
                            url
                        ).open()
                    }
                }
            }
            // Runs on every tap, whichever route was taken.
            Tracker.trackBannerClick(data)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return mBinding?.root
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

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
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Returns this so the fragment can be created and configured in one expression.
     */
    fun setData(
        data: LiveV3Configuration.DataBean?,
        agreement: BannerArgumentBean?,
        bannerSource: Int
    ): LiveImageFragment {
        this.data = data
        this.agreement = agreement
        this.bannerSource = bannerSource
        return this
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
