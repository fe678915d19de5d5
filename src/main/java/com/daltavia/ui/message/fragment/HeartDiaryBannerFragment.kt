/*
 * Shows a heart-diary float whose content and click behaviour follow the states of a
 * HeartDiaryViewModel that the subclass supplies. onViewCreated disables dragging, starts
 * collecting diaryStateFlow, and only then asks the view model to load the diary for targetId.
 * Each state hides the float or shows it. An unopened diary opens on click; an opened diary shows
 * rolling text and opens an H5 page. Both clicks send tracking events. targetId, sceneId and posId
 * must be set by injection in onCreate before the view uses them.
 */
package com.daltavia.ui.message.fragment

import router.Router
import webview2.H5Urls
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.message.detail.diary.HeartDiaryViewModel
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.daltavia.databinding.FragmentHeartDiaryBannerBinding
import logging.Logger2
import org.json.JSONObject
import zj.SensorsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Des: 心动日记banner
 */
abstract class HeartDiaryBannerFragment : Fragment() {

    /**
     * Open so a subclass can redeclare it with its own backing field. It is passed to openDiary
     * and loadDiary and tracked as mutual_object_ID.
     */
    open var targetId: String? = null

    open var sceneId: String? = null

    // 入口位置ID
    var posId: Int = 0

    private var _mBinding: FragmentHeartDiaryBannerBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    private val mBinding: FragmentHeartDiaryBannerBinding
        get() = _mBinding!!

    private val TAG = HeartDiaryBannerFragment::class.java.simpleName
    /**
     * Lazy because obtainViewModel may rely on subclass fields, and those are not initialized
     * while this base constructor runs. The first read happens in collectData.
     */
    private val heartDiaryViewModel by lazy { obtainViewModel() }

    abstract fun obtainViewModel(): HeartDiaryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the injected fields, including posId, are set before onViewCreated
        // reads them.
        Router.injectFor(this, HeartDiaryBannerFragment::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once and never cleared, so a recreated view gets the same
        // root back.
        if (_mBinding == null) {
            _mBinding = FragmentHeartDiaryBannerBinding.inflate(inflater, container, false)
        }

        return _mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The collector is registered before loadData requests the diary.
        collectData()
        loadData()
    }

    private fun collectData() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // heart diary state
            launch {
                heartDiaryViewModel.diaryStateFlow().collect { state ->
                    mBinding.viewDiary.apply {
                        // Returning here leaves any click listener set by an earlier state still
                        // attached to the hidden view.
                        if (!state.isShow) {
                            visibility = View.GONE
                            return@collect
                        } else {
                            visibility = View.VISIBLE
                        }

                        if (!state.isOpened) {
                            // 未开启
                            this.unopened()
                            setOnClickListener {
                                heartDiaryViewModel.openDiary(1, targetId, sceneId)
                                SensorsTracker.EventTracker.trackEvent(
                                    "mutual_click_template", SensorsModel.build()
                                        .mutual_object_ID(targetId)
                                        .mutual_click_type("点击")
                                        .mutual_object_type("member")
                                        .element_content("开启心动日记浮标")
                                )

                                // The title embeds the entry position; for example, posId 3 gives
                                // "banner_3_心动日记".
                                SensorsDataAPI.sharedInstance().trackViewAppClick(
                                    this,
                                    JSONObject().put("\$title", "banner_${posId}_心动日记")
                                )

                            }
                        } else {
                            // 已开启
                            this.opened(state.diaryInfo?.rolling_text ?: emptyList())
                            setOnClickListener {
                                val url = state.url
                                // The state's url is sent as the diaryId argument, and a null url
                                // becomes an empty string.
                                gotoH5(url ?: "")

                                SensorsTracker.EventTracker.trackEvent(
                                    "mutual_click_template", SensorsModel.build()
                                        .mutual_object_ID(targetId)
                                        .mutual_click_type("点击")
                                        .mutual_object_type("member")
                                        .element_content("心动日记入口浮标")
                                )

                                SensorsDataAPI.sharedInstance().trackViewAppClick(
                                    this,
                                    JSONObject().put("\$title", "banner_${posId}_心动日记")
                                )

                            }

                            // delay suspends this collector for 2000 ms. Later states wait until
                            // the jump finishes, because collect handles emissions one at a time.
                            if (state.needDelayJump) {
                                delay(2000)
                                gotoH5(state.url ?: "")
                            }
                        }

                    }
                }
            }
        }
    }

    private fun loadData() {
        heartDiaryViewModel.loadDiary(targetId)
    }

    private fun initView() {
        mBinding.viewDiary.apply {
            // 浮标禁止拖动
            setDragOpen(false)
        }
    }

    private fun gotoH5(diaryId: String, isnow: Boolean = false) {
        // context is null once the fragment is detached, which can happen during the delayed jump.
        if (context != null) {
            // Every call here uses the default isnow. For example, diaryId "abc" gives
            // heartDiaryUrl + "?isnow=0&diaryId=abc".
            val url =
                H5Urls.getHeartDiaryUrl() + "?isnow=${if (isnow) 1 else 0}" + "&diaryId=${diaryId}"
            TransparentWebViewActivity.start(context, url)
        } else {
            Logger2.e(TAG, "gotoH5 :: context is null, skip h5 error!")
        }
    }

}
