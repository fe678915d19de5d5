/*
 * Shows a bottom sheet of first-payment packages and pays for the selected one. The companion's
 * show stores the caller's values as arguments, and onCreate reads them back to ask
 * FirstPayViewModel for data. The view model's fixedTileState is collected only while the view is
 * resumed: a Show state redraws everything through resetUi, and a Hidden state closes the sheet.
 * Picking a grid item re-marks the list and rewires the pay button, which opens PayTypeDialog. On
 * success it posts PaySuccessEvent and dismisses. A vertical text flipper auto-advances every two
 * seconds while resumed.
 */
package com.daltavia.ui.pay.widget

import app.pay.adapter.FirstPayFixedTileListAdapter
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.viewModel
import adapters.FlipperAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.click
import com.obrovan.core.uikit.view.UiKitHrefTextView
import com.daltavia.event.EventBusManager
import com.daltavia.ui.live.pk_live.dialog.BaseBottomDialogFragment
import com.daltavia.ui.pay.bean.FirstPayFixedTileBean
import com.daltavia.ui.pay.bean.FirstPayFixedTileUiState
import com.daltavia.ui.webview.container.DialogWebViewActivity
import com.daltavia.view.RvSpacingDecorator
import display.DensityUtils
import display.ScreenUtils
import event.PaySuccessEvent
import image.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.daltavia.R
import me.daltavia.databinding.DialogFirstPayFixedBinding
import router.Router
import track.ActivityTrackUtils
import app.pay.FirstPayViewModel
import webview2.H5Urls

class FirstPayFixedTileDialog : BaseBottomDialogFragment() {

    companion object {

        private const val KEY_TARGET_ID = "key_target_id"
        private const val KEY_LIVE_ID = "key_live_id"
        private const val KEY_ACTIVITY_V2_NAME = "key_activity_v2_name"
        private const val KEY_ACTIVITY_V2_ACTIVITY = "key_activity_v2_activity"
        private const val KEY_ACTIVITY_V2_SOURCE = "key_activity_v2_source"
        private const val KEY_ACTIVITY_V2_STYLE = "key_activity_v2_style"
        private const val KEY_ACTIVITY_SCENE_TRACK = "key_activity_scene_track"
        private const val KEY_ACTIVITY_TYPE = "key_activity_type"

        /**
         * Returns null without creating anything when manager is null or manager.isStateSaved is true.
         * Otherwise the arguments bundle is attached before show, so the argument getters and
         * onCreate can read it, and the dialog's own show override then adds it.
         */
        fun show(
            manager: FragmentManager?,
            targetId: String?,
            liveId: String?,
            name: String?,
            activityName: String?,
            source: String?,
            style: String?,
            type: Boolean,
            sceneTrack: String?
        ): FirstPayFixedTileDialog? {
            if (manager != null && !manager.isStateSaved) {
                return FirstPayFixedTileDialog().apply {
                    val bundle = Bundle()
                    bundle.putString(KEY_TARGET_ID, targetId)
                    bundle.putString(KEY_LIVE_ID, liveId)
                    bundle.putString(KEY_ACTIVITY_V2_NAME, name)
                    bundle.putString(KEY_ACTIVITY_V2_ACTIVITY, activityName)
                    bundle.putString(KEY_ACTIVITY_V2_SOURCE, source)
                    bundle.putString(KEY_ACTIVITY_V2_STYLE, style)
                    bundle.putString(KEY_ACTIVITY_SCENE_TRACK, sceneTrack)
                    bundle.putBoolean(KEY_ACTIVITY_TYPE, type)
                    arguments = bundle
                    show(manager, "FirstPayFixedDialog")
                }
            } else {
                return null
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so every view method goes through it
     * with a null check and quietly does nothing outside that window.
     */
    private var _binding: DialogFirstPayFixedBinding? = null

    /**
     * Created on first access, which is in onCreate; NONE mode adds no locking, so it must only be
     * touched from the main thread.
     */
    private val firstPayViewModel: FirstPayViewModel by viewModel()

    private val flipperAdapter by lazy { FlipperAdapter() }

    private val snapHelper by lazy { PagerSnapHelper() }

    private val adapter: FirstPayFixedTileListAdapter by lazy { FirstPayFixedTileListAdapter() }

    /**
     * Starts at the status bar height and is overwritten by the inset listener in onViewCreated;
     * only showWebDialog reads it.
     */
    private var paddingBottom: Int = ScreenUtils.getStatusBarHeight()

    /**
     * Float division keeps the ratio: a 1080 px wide screen gives 1080 × 1.777… = 1920 px.
     */
    private fun dialogHeight(): Int = (ScreenUtils.screenWidth * (16 / 9f)).toInt()

    private val targetId: String?
        get() = arguments?.getString(KEY_TARGET_ID)

    private val liveId: String?
        get() = arguments?.getString(KEY_LIVE_ID)

    private val v2Name: String?
        get() = arguments?.getString(KEY_ACTIVITY_V2_NAME)

    private val v2Activity: String?
        get() = arguments?.getString(KEY_ACTIVITY_V2_ACTIVITY)

    private val v2Source: String?
        get() = arguments?.getString(KEY_ACTIVITY_V2_SOURCE)

    private val v2Style: String?
        get() = arguments?.getString(KEY_ACTIVITY_V2_STYLE)

    private val sceneTrack: String?
        get() = arguments?.getString(KEY_ACTIVITY_SCENE_TRACK)

    private val type: Boolean
        get() = arguments?.getBoolean(KEY_ACTIVITY_TYPE) ?: false

    /**
     * Must run after the binding exists; the flipper snaps one item into place and the loop below
     * steps the snapped position forward.
     */
    private fun initFlipper(context: Context) {
        val rvFixFlipper = _binding?.rvFixFlipper
        rvFixFlipper?.adapter = flipperAdapter
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val fixedSmoothScroller = FirstPayFixedSmoothScroller(context)
        rvFixFlipper?.layoutManager = linearLayoutManager
        snapHelper.attachToRecyclerView(rvFixFlipper)
        // repeatOnLifecycle cancels the loop when the view leaves RESUMED and starts it again on
        // resume, so the two-second wait restarts after each pause.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // 每2秒滚动到下一条，最后一条之后回到第一条
                    while (isActive) {
                        delay(2000)
                        val curSnapView = snapHelper.findSnapView(linearLayoutManager)
                        // With no snapped view, curPos is -1 and this tick is skipped.
                        val curPos = curSnapView?.let { linearLayoutManager.getPosition(it) } ?: -1
                        val itemCount = rvFixFlipper?.adapter?.itemCount ?: 0
                        if (curPos >= 0 && itemCount > 0) {
                            // With 3 items, position 0 goes to 1, 1 to 2, and 2 wraps to 0.
                            val nextPos = if (curPos < itemCount - 1) curPos + 1 else 0
                            // One scroller instance is reused, so its target has to be set again
                            // before every start.
                            fixedSmoothScroller.targetPosition = nextPos
                            linearLayoutManager.startSmoothScroll(fixedSmoothScroller)
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        _binding?.ivPayClose?.click {
            dismissAllowingStateLoss()
        }
        // The application context is used for the layout managers, not the fragment's.
        val context = AppContextHolder.getContext()
        _binding?.rvFixPayList?.apply {
            adapter = this@FirstPayFixedTileDialog.adapter
            layoutManager = GridLayoutManager(context, 2)
            // Two columns with 10 dp spacing between the package tiles.
            addItemDecoration(RvSpacingDecorator(DensityUtils.dpToPx(10), 2))
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        initFlipper(context)
    }

    private fun initViewModel() {
        // Any state other than Show or Hidden is ignored. Collection stops while paused, so
        // emissions are only rendered when the view is resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    firstPayViewModel.fixedTileState.collect { bean ->
                        when (bean) {
                            is FirstPayFixedTileUiState.Show -> resetUi(bean)
                            is FirstPayFixedTileUiState.Hidden -> dismissAllowingStateLoss()
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs again on every Show emission and re-registers all click listeners, so each redraw fully
     * replaces the previous bindings.
     */
    private fun resetUi(bean: FirstPayFixedTileUiState.Show) {
        val binding = _binding ?: return
        // 背景图片
        bean.backgroundImage.takeIf { !it.isNullOrEmpty() }?.let {
            ImageLoader.load(binding.ivFixedPayBackground, bean.backgroundImage)
        } ?: ImageLoader.loadRes(binding.ivFixedPayBackground, R.drawable.syq)
        // 问号提示
        bean.showQuestionMark.let {
            if (it) {
                binding.ivPayTip.visibility = View.VISIBLE
                binding.ivPayTip.click {
                    ActivityTrackUtils.track(v2Name, v2Activity)
                }
            } else {
                binding.ivPayTip.visibility = View.INVISIBLE
            }
        }
        // 提示语
        flipperAdapter.submitList(bean.rollingPrompt)
        // 成功案例
        bean.successCasesUrl.takeIf { !it.isNullOrEmpty() }?.let { url ->
            binding.containerSuccessCase.click {
                showWebDialog(url)
            }
            binding.containerSuccessCase.visibility = View.VISIBLE
        } ?: run {
            binding.containerSuccessCase.visibility = View.INVISIBLE
        }
        // 购买按钮
        bean.btnImage.takeIf { !it.isNullOrEmpty() }?.let {
            ImageLoader.load(binding.ivFixPayButton, bean.btnImage)
        } ?: ImageLoader.loadRes(binding.ivFixPayButton, R.drawable.syr)
        // 协议
        bean.agreePrivacy.let {
            if (it) {
                binding.tvAgreement.visibility = View.VISIBLE
                binding.tvAgreement.setTemplate("充值即代表同意{}", UiKitHrefTextView.HrefItem("《${AppContextHolder.getAppName()}充值协议》", H5Urls.getUserPayAgreementUrl()))
                binding.tvAgreement.setOnHrefClickListener { item ->
                    Router.navigate("/webview", "page_url" to item.link)
                }
            } else {
                binding.tvAgreement.visibility = View.INVISIBLE
            }
        }
        val rvBeans = bean.itemList

        // Rebuilds from the original rvBeans captured here, marking only the tapped index as
        // checked, so exactly one tile stays selected after any tap. For example, tapping index 1
        // of three gives checked = false, true, false.
        adapter.setOnItemSelectedListener { index, buyBean ->
            setCheckedBean(buyBean)
            val newRvBeans = rvBeans?.mapIndexed { i, bean ->
                bean.copy(checked = if (i == index) true else false)
            }
            adapter.submitList(newRvBeans)
        }
        adapter.submitList(rvBeans)
        // 选中item
        val checkedBean = rvBeans?.firstOrNull { it.checked } ?: rvBeans?.firstOrNull()
        checkedBean?.let { setCheckedBean(it) }
    }

    /**
     * Updates the button label and replaces its click listener, so the pay dialog always receives
     * the id and price of the latest selection. The price is shown in yuan, with any cents.
     */
    private fun setCheckedBean(bean: FirstPayFixedTileBean) {
        _binding?.let {
            // 设置当前选中和价格
            it.tvFixPayButton.text = "立即支付¥" + if (bean.discountPrice % 100 == 0) (bean.discountPrice / 100).toString()
                else BigDecimal(bean.discountPrice).movePointLeft(2).toPlainString()
            it.tvFixPayButton.click {
                PayTypeDialog().setData(
                    null,
                    null,
                    bean.id,
                    bean.discountPrice,
                    object: PayTypeDialog.OnPayListener{
                        // The success event is posted before the sheet closes.
                        override fun onPay() {
                            EventBusManager.post(PaySuccessEvent())
                            dismissAllowingStateLoss()
                        }

                    }).show(childFragmentManager, "FirstPayFixedDialog")
            }
        }
    }

    /**
     * The height fraction is (sheet height + paddingBottom) / screen height, e.g. (1920 + 120) /
     * 2400 = 0.85.
     */
    private fun showWebDialog(url: String) {
        val dialogHeight = this@FirstPayFixedTileDialog.dialogHeight()
        val screenHeight = ScreenUtils.getScreenHeight()
        DialogWebViewActivity.start(context, url, 1, 1.0, (dialogHeight + paddingBottom) * 1.0 / screenHeight)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before any view exists. The result arrives later
        // through fixedTileState, collected in initViewModel.
        firstPayViewModel.fetchFirstPayInfo(
            v2Name, v2Activity, v2Source, targetId, liveId, v2Style, sceneTrack
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogFirstPayFixedBinding.inflate(inflater, container, false)
        // The sheet height is set to the 16:9 value before the root is returned.
        setFixedHeight(dialogHeight())
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so no view callback keeps using a destroyed layout.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a value from the insets into paddingBottom and passes the insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            paddingBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            insets
        }
        // Views and adapters are set up before collection starts, so the first Show state finds
        // the adapters attached.
        initView()
        initViewModel()
    }

    /**
     * Adds the fragment only when it is not already added and has no dialog, so a repeated show
     * does not add it twice.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) dismiss()
        if (!isAdded && dialog == null) {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }

}
