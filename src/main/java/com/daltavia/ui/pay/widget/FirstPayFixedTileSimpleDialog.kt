/*
 * Shows a bottom-sheet first-purchase offer. When the fragment is created it asks
 * FirstPayViewModel to fetch the offer. While the view is resumed it collects
 * fixedTileSimpleState: a Show state redraws the whole sheet, and a Hidden state dismisses it. A
 * redraw fills the background, a vertically auto-scrolling text flipper, an optional success-case
 * link, the agreement line and a two-column tile grid, and the selected tile sets the pay button
 * label and the product passed to PayTypeDialog. Launch parameters travel only through the
 * arguments Bundle built by newInstance, and a successful payment posts PaySuccessEvent and closes
 * the sheet.
 */
package com.daltavia.ui.pay.widget

import app.pay.adapter.FirstPayFixedTileAdapter
import java.math.BigDecimal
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
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.click
import com.obrovan.core.uikit.view.UiKitHrefTextView
import com.daltavia.event.EventBusManager
import com.daltavia.ui.live.pk_live.dialog.BaseBottomDialogFragment
import com.daltavia.ui.pay.bean.FirstPayFixedTileSimpleBean
import com.daltavia.ui.pay.bean.FirstPayFixedTileSimpleUiState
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
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.Router
import track.ActivityTrackUtils
import app.pay.FirstPayViewModel
import webview2.H5Urls

class FirstPayFixedTileSimpleDialog : BaseBottomDialogFragment() {
    /**
     * Holds a binding only between onCreateView and onDestroyView. Every use goes through a null
     * check or an early return, so a callback that runs without a view does nothing.
     */
    private var _binding: DialogFirstPayFixedBinding? = null

    internal val firstPayViewModel: FirstPayViewModel by viewModel()

    private val flipperAdapter by lazy { FlipperAdapter() }
    private val snapHelper by lazy { PagerSnapHelper() }
    private val adapter by lazy { FirstPayFixedTileAdapter() }
    /**
     * Starts at the navigation bar height and is overwritten by the inset listener set in
     * onViewCreated. Only showWebDialog reads it.
     */
    private var paddingBottom = ScreenUtils.navBarHeight()

    /**
     * Each getter re-reads the arguments Bundle on every access and yields null, or false for
     * type, when no Bundle was set.
     */
    private val liveId get() = arguments?.getString(KEY_LIVE_ID)
    private val targetId get() = arguments?.getString(KEY_TARGET_ID)
    private val v2Name get() = arguments?.getString(KEY_ACTIVITY_V2_NAME)
    private val v2Activity get() = arguments?.getString(KEY_ACTIVITY_V2_ACTIVITY)
    private val v2Source get() = arguments?.getString(KEY_ACTIVITY_V2_SOURCE)
    private val v2Style get() = arguments?.getString(KEY_ACTIVITY_V2_STYLE)
    private val sceneTrack get() = arguments?.getString(KEY_ACTIVITY_SCENE_TRACK)
    private val type get() = arguments?.getBoolean(KEY_ACTIVITY_TYPE) ?: false

    companion object {
        private const val KEY_LIVE_ID = "key_live_id"
        private const val KEY_TARGET_ID = "key_target_id"
        private const val KEY_ACTIVITY_V2_NAME = "key_activity_v2_name"
        private const val KEY_ACTIVITY_V2_ACTIVITY = "key_activity_v2_activity"
        private const val KEY_ACTIVITY_V2_SOURCE = "key_activity_v2_source"
        private const val KEY_ACTIVITY_V2_STYLE = "key_activity_v2_style"
        private const val KEY_ACTIVITY_TYPE = "key_activity_type"
        private const val KEY_ACTIVITY_SCENE_TRACK = "key_activity_scene_track"

        /**
         * Returns null without showing anything when there is no manager or when manager.isStateSaved is
         * true. Otherwise it stores every parameter in the arguments and returns an instance that
         * is already shown under a fixed tag.
         */
        fun newInstance(
            manager: FragmentManager?,
            targetId: String?,
            liveId: String?,
            name: String?,
            activityName: String?,
            source: String?,
            style: String?,
            type: Boolean,
            sceneTrack: String?,
        ): FirstPayFixedTileSimpleDialog? {
            if (manager == null || manager.isStateSaved) {
                return null
            }

            val dialog = FirstPayFixedTileSimpleDialog()
            Bundle().apply {
                putString(KEY_TARGET_ID, targetId)
                putString(KEY_LIVE_ID, liveId)
                putString(KEY_ACTIVITY_V2_NAME, name)
                putString(KEY_ACTIVITY_V2_ACTIVITY, activityName)
                putString(KEY_ACTIVITY_V2_SOURCE, source)
                putString(KEY_ACTIVITY_V2_STYLE, style)
                putString(KEY_ACTIVITY_SCENE_TRACK, sceneTrack)
                putBoolean(KEY_ACTIVITY_TYPE, type)
            }.let { dialog.arguments = it }
            dialog.show(manager, "FirstPayFixedDialog")
            return dialog
        }
    }

    /**
     * Height is the screen width times 16/9, so a 1080 px wide screen gives 1920 px. Using 9f
     * keeps 16/9 fractional instead of the integer 1.
     */
    private fun dialogHeight(): Int {
        return (ScreenUtils.screenWidth * (16 / 9f)).toInt()
    }

    private fun initFlipper(context: Context) {
        val recyclerView = _binding?.rvFixFlipper

        recyclerView?.adapter = flipperAdapter
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // fixed durations for the flipper's smooth scroll
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateTimeForScrolling(dx: Int): Int = 300

            override fun calculateTimeForDeceleration(dx: Int): Int = 500
        }
        recyclerView?.layoutManager = manager
        snapHelper.attachToRecyclerView(recyclerView)
        // The loop runs only while the view is RESUMED: repeatOnLifecycle cancels it on pause,
        // restarts it on resume, and ends it with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // every 2 seconds scroll to the next text, wrapping back to the first
                    while (isActive) {
                        delay(2000L)
                        snapHelper.findSnapView(manager).let {
                            // When no view is snapped, for example with an empty list, position
                            // stays -1 and this tick is skipped.
                            val position = it?.let { v -> manager.getPosition(v) } ?: -1
                            var itemCount = recyclerView?.adapter?.itemCount ?: 0
                            if (position >= 0 && itemCount > 0) {
                                // itemCount becomes the last index. With 3 items, positions 0 and
                                // 1 advance to 1 and 2, and position 2 wraps to 0.
                                itemCount -= 1
                                val target = if (position < itemCount) {
                                    position + 1
                                } else {
                                    0
                                }
                                smoothScroller.targetPosition = target
                                manager.startSmoothScroll(smoothScroller)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        // The application context builds the layout managers here and in initFlipper.
        val context = AppContextHolder.context()

        _binding?.let { binding ->
            binding.ivPayClose.let { view ->
                view.click {
                    // dismissAllowingStateLoss lets the sheet close even after the host has saved
                    // its state.
                    this@FirstPayFixedTileSimpleDialog.dismissAllowingStateLoss()
                }
            }
        }
        _binding?.rvFixPayList?.adapter = adapter
        // Two columns with 10 dp spacing. The decoration is added once per view creation, because
        // initView runs only from onViewCreated.
        _binding?.rvFixPayList?.layoutManager = GridLayoutManager(context, 2)
        _binding?.rvFixPayList?.addItemDecoration(
            RvSpacingDecorator(
                DensityUtils.dpToPx(10),
                2
            )
        )
        (_binding?.rvFixPayList?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        // init flipper
        initFlipper(context)
    }

    private fun initViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // States other than Show and Hidden are ignored.
                    firstPayViewModel.fixedTileSimpleState.collect { uiState ->
                        if (uiState is FirstPayFixedTileSimpleUiState.Show) {
                            resetUi(uiState)
                        } else if (uiState is FirstPayFixedTileSimpleUiState.Hidden) {
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    private fun resetUi(bean: FirstPayFixedTileSimpleUiState.Show) {
        val binding = _binding ?: return

        // A null or empty background URL falls back to a bundled drawable, and the button image
        // below does the same.
        if (bean.backgroundImage.isNullOrEmpty()) {
            ImageLoader.loadRes(binding.ivFixedPayBackground, R.drawable.syq)
        } else {
            ImageLoader.loadImage(binding.ivFixedPayBackground, bean.backgroundImage)
        }

        // INVISIBLE rather than GONE keeps the tip icon's space in the layout. A tap sends a track
        // call with v2Name and v2Activity.
        if (bean.showQuestionMark) {
            binding.ivPayTip.visibility = View.VISIBLE
            binding.ivPayTip.let { view ->
                view.click {
                    ActivityTrackUtils.track(v2Name, v2Activity)
                }
            }
        } else {
            binding.ivPayTip.visibility = View.INVISIBLE
        }

        val flips = bean.rollingPrompt
        flipperAdapter.submitList(flips)

        // Without a URL the success-case entry is hidden but keeps its space. Otherwise a tap
        // opens the URL in the sized web dialog.
        if (bean.successCasesUrl.isNullOrEmpty()) {
            binding.containerSuccessCase.visibility = View.INVISIBLE
        } else {
            binding.containerSuccessCase.let { view ->
                view.click {
                    showWebDialog(bean.successCasesUrl)
                }
            }
            binding.containerSuccessCase.visibility = View.VISIBLE
        }

        if (bean.btnImage.isNullOrEmpty()) {
            ImageLoader.loadRes(binding.ivFixPayButton, R.drawable.syr)
        } else {
            ImageLoader.loadImage(binding.ivFixPayButton, bean.btnImage)
        }

        // The {} placeholder in the template is filled by the agreement link item. Tapping the
        // link opens the /webview route with the link as page_url.
        binding.tvAgreement.setTemplate(
            "充值即代表同意{}",
            UiKitHrefTextView.HrefItem(
                "《${AppContextHolder.appName()}充值协议》",
                H5Urls.getUserPayAgreementUrl()
            )
        )
        binding.tvAgreement.setOnHrefClickListener {
            Router.open(
                "/webview",
                "page_url" to it.link
            )
        }


        val list = bean.itemList

        // Each tap rebuilds the selection from this state's rvBeans, not from the adapter's
        // current list, with only the tapped index checked. For example, tapping position 1 of
        // three tiles submits checked flags false, true, false. A new Show state replaces this
        // listener.
        adapter.setOnItemClickListener { pos, item ->
            setCheckedBean(item)
            val itemChecked = list?.mapIndexed { index, b -> b.copy(checked = index == pos) }
            adapter.submitList(itemChecked)
        }
        adapter.submitList(list)

        // The initial selection is the first tile flagged checked, otherwise the last tile. With a
        // null or empty list nothing is set, and the pay button keeps its earlier text and click
        // action.
        val checkedBean = list?.firstOrNull { it.checked } ?: list?.lastOrNull()
        checkedBean?.let { setCheckedBean(it) }
    }

    private fun setCheckedBean(bean: FirstPayFixedTileSimpleBean) {
        // The label shows discountPrice in yuan, so a discountPrice of 600 reads 立即支付¥6 and 690
        // reads 立即支付¥6.90.
        _binding?.let { binding ->
            binding.tvFixPayButton.text = "立即支付¥" + if (bean.discountPrice % 100 == 0) (bean.discountPrice / 100).toString()
                else BigDecimal(bean.discountPrice).movePointLeft(2).toPlainString()

            // Each call replaces the click action, so the button always pays for the most recently
            // selected tile.
            binding.tvFixPayButton.let { view ->
                view.click {
                    PayTypeDialog()
                        .setData(
                            product_id = bean.id,
                            discountPrice = bean.discountPrice,
                            onPayListener = object : PayTypeDialog.OnPayListener {
                                // After payment the event is posted before this sheet closes.
                                // PayTypeDialog is shown with childFragmentManager, so it belongs
                                // to this fragment.
                                override fun onPay() {
                                    EventBusManager.post(PaySuccessEvent())
                                    this@FirstPayFixedTileSimpleDialog.dismissAllowingStateLoss()
                                }
                            }
                        )
                        .show(childFragmentManager, "FirstPayFixedDialog")
                }
            }
        }
    }

    private fun showWebDialog(url: String?) {
        // The web dialog gets (sheet height + bottom inset) / screen height as its height
        // fraction. For example, a 1920 px sheet, a 126 px inset and a 2340 px screen give 2046 /
        // 2340 ≈ 0.874.
        val candidateNumber = dialogHeight() + paddingBottom
        val screenHeight = ScreenUtils.screenHeight()
        DialogWebViewActivity.start(
            context,
            url.orEmpty(),
            1,
            1.0,
            candidateNumber * 1.0 / screenHeight
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching in onCreate runs once per fragment instance, even if the view is recreated.
        // Collection of the resulting state starts later, in onViewCreated.
        firstPayViewModel.fetchFirstPayInfo(
            v2Name,
            v2Activity,
            v2Source,
            targetId,
            liveId,
            v2Style,
            sceneTrack
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogFirstPayFixedBinding.inflate(inflater, container, false)
        // Sets the sheet height to the 16:9 value from dialogHeight before the view is returned.
        setFixedHeight(dialogHeight())
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later callbacks see null instead of touching destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each time insets are dispatched, a value from them is stored in paddingBottom. The
        // insets are returned unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            paddingBottom = insets.bottom
            windowInsets
        }
        // initView attaches the adapters before initViewModel starts collecting, so the first Show
        // state has lists to fill.
        initView()
        initViewModel()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // dismiss() runs first when the fragment is already added. The add happens only when the
        // fragment is not attached and has no dialog, so a repeated show on an instance that is
        // already added adds nothing.
        if (isAdded) dismiss()
        if (!isAdded && dialog == null) {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
}
