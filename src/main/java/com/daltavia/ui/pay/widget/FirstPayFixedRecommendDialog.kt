/*
 * Shows a bottom-sheet offer for a first recharge, with price tabs, a gift grid and a pay button.
 * It fetches the offer data in onCreate, then collects the view model's UI state while the view is
 * resumed. A Show state redraws the screen and a Hidden state dismisses the dialog. Picking a tab
 * calls submitChanged, which rebuilds the tab list and rebinds the price texts, gifts and pay
 * button to that item. Paying opens PayTypeDialog, whose success listener posts a PaySuccessEvent
 * and closes this dialog.
 */
package com.daltavia.ui.pay.widget

import app.pay.adapter.PriceTabAdapter
import adapter.ProductListAdapter
import android.graphics.Paint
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
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.click
import com.obrovan.core.uikit.view.UiKitHrefTextView
import com.daltavia.event.EventBusManager
import com.daltavia.ui.live.pk_live.dialog.BaseBottomDialogFragment
import com.daltavia.ui.pay.bean.FirstPayFixedRecommendBean
import com.daltavia.ui.pay.bean.FirstPayFixedRecommendUiState
import com.daltavia.ui.pay.bean.FirstPayPriceTabBean
import com.daltavia.ui.webview.container.DialogWebViewActivity
import webview2.H5Urls
import event.PaySuccessEvent
import image.loadImage
import image.loadImageRes
import kotlinx.coroutines.launch
import me.daltavia.R
import me.daltavia.databinding.DialogFirstPayFixedBBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.Router
import track.ActivityTrackUtils
import density.DensityUtils
import display.ScreenUtils
import app.pay.FirstPayViewModel

class FirstPayFixedRecommendDialog : BaseBottomDialogFragment() {

    /**
     * Recomputed on every read as screen width times a fixed factor, so a 1080 px wide screen
     * gives 1680 px; onCreateView passes it to setFixedHeight.
     */
    private val dialogHeight
        get() = (ScreenUtils.screenWidth * 1.5555556f).toInt()

    private val firstPayViewModel: FirstPayViewModel by viewModel()

    private val tabAdapter: PriceTabAdapter by lazy { PriceTabAdapter() }
    private val giftAdapter: ProductListAdapter by lazy {
        ProductListAdapter(
            DensityUtils.dp2px(160),
            DensityUtils.dp2px(75),
            DensityUtils.dp2px(9),
            DensityUtils.dp2px(5),
        )
    }
    /**
     * Starts as the status bar height and is replaced whenever the root view receives window
     * insets.
     */
    private var paddingBottom = ScreenUtils.getStatusBarHeight()

    /**
     * These getters read the arguments bundle on every access and yield null when the key or the
     * bundle is absent; newInstance writes all of the keys.
     */
    private val liveId
        get() = arguments?.getString(KEY_LIVE_ID)
    private val sceneTrack
        get() = arguments?.getString(KEY_ACTIVITY_SCENE_TRACK)
    private val targetId
        get() = arguments?.getString(KEY_TARGET_ID)
    private val type
        get() = arguments?.getBoolean(KEY_ACTIVITY_TYPE) ?: false
    private val v2Activity
        get() = arguments?.getString(KEY_ACTIVITY_V2_ACTIVITY)
    private val v2Name
        get() = arguments?.getString(KEY_ACTIVITY_V2_NAME)
    private val v2Source
        get() = arguments?.getString(KEY_ACTIVITY_V2_SOURCE)
    private val v2Style
        get() = arguments?.getString(KEY_ACTIVITY_V2_STYLE)

    private var _binding: DialogFirstPayFixedBBinding? = null

    private fun getIndexMoney(rvBeans: List<FirstPayFixedRecommendBean>, index: Int): String? {
        val bean = rvBeans.getOrNull(index)
        return (bean?.discountPrice?.div(100))?.toString()
    }

    /**
     * Lays out the price tabs in one horizontal row and turns off change animations, so toggling
     * the checked tab redraws in place.
     */
    private fun initRadioGroup() {
        val rv = _binding?.rvPrices
        rv?.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        rv?.adapter = tabAdapter
        (rv?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Two spans in a horizontal grid means two rows that scroll sideways, and GiftSpanSizeLookup
     * decides how many cells each gift takes.
     */
    private fun initRvGifts() {
        val gridLayoutManager = GridLayoutManager(
            context,
            2,
            RecyclerView.HORIZONTAL,
            false
        ).apply {
            spanSizeLookup = GiftSpanSizeLookup()
        }
        _binding?.rvGiftList?.apply {
            adapter = giftAdapter
            this.layoutManager = gridLayoutManager
            val viewItemAnimator = itemAnimator
            if (viewItemAnimator is SimpleItemAnimator) {
                viewItemAnimator.supportsChangeAnimations = false
            }
        }
    }


    private fun initView() {
        _binding?.ivPayClose?.click {
            this.dismissAllowingStateLoss()
        }
        initRadioGroup()
        initRvGifts()
    }


    private fun initViewModel() {
        // repeatOnLifecycle cancels the collection when the view leaves RESUMED and starts it
        // again on resume, so state is only applied to a live, resumed view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    firstPayViewModel.fixedRecommendState.collect {
                        if (it is FirstPayFixedRecommendUiState.Show) {
                            resetUi(it)
                        } else if (it is FirstPayFixedRecommendUiState.Hidden) {
                            // 隐藏
                            this@FirstPayFixedRecommendDialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Can run more than once, and each run rebinds every view from the latest state, including the
     * tab listener that captures this state's rvBeans.
     */
    private fun resetUi(bean: FirstPayFixedRecommendUiState.Show) {
        // A null or empty backgroundImage falls back to a bundled drawable, and the pay button
        // image below follows the same rule.
        if (bean.backgroundImage.isNullOrEmpty()) {
            _binding?.ivFixedPayBackground.loadImageRes(R.drawable.syp)
        } else {
            _binding?.ivFixedPayBackground.loadImage(bean.backgroundImage)
        }

        val rvBeans = bean.itemList

        tabAdapter.setOnTabClickListener {
            submitChanged(tabAdapter, rvBeans, it)
        }
        // Selects the first tab on every redraw, so rvBeans needs at least one item.
        submitChanged(tabAdapter, rvBeans, 0)

        if (bean.showQuestionMark) {
            _binding?.ivPayTip?.visibility = View.VISIBLE
            _binding?.ivPayTip?.click {
                ActivityTrackUtils.track(v2Name, v2Activity)
            }
        } else {
            // INVISIBLE keeps the tip icon's space in the layout, so nearby views don't shift when
            // the tip is hidden.
            _binding?.ivPayTip?.visibility = View.INVISIBLE
        }

        // The {} in the template is where the link item is placed, and a click on it opens that
        // item's link in the webview route.
        _binding?.tvAgreement?.setTemplate("充值即代表同意{}", UiKitHrefTextView.HrefItem("《${AppContextHolder.getAppName()}充值协议》", H5Urls.getUserPayAgreementUrl()))
        _binding?.tvAgreement?.setOnHrefClickListener {
            Router.navigate("/webview", "page_url" to it.link)
        }

        if (bean.btnImage.isNullOrEmpty()) {
            _binding?.ivFixPayButton.loadImageRes(R.drawable.syr)
        } else {
            _binding?.ivFixPayButton.loadImage(bean.btnImage)
        }
    }

    private fun showWebDialog(url: String) {

        DialogWebViewActivity.start(
            context,
            url,
            1,
            1.0,
            (dialogHeight + paddingBottom) * 1.0 / ScreenUtils.screenHeight()
        )
    }

    companion object {

        private const val KEY_TARGET_ID = "key_target_id"
        private const val KEY_LIVE_ID = "key_live_id"
        private const val KEY_ACTIVITY_V2_NAME = "key_activity_v2_name"
        private const val KEY_ACTIVITY_V2_ACTIVITY = "key_activity_v2_activity"
        private const val KEY_ACTIVITY_TYPE = "key_activity_type"
        private const val KEY_ACTIVITY_V2_SOURCE = "key_activity_v2_source"
        private const val KEY_ACTIVITY_V2_STYLE = "key_activity_v2_style"
        private const val KEY_ACTIVITY_SCENE_TRACK = "key_activity_scene_track"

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
        ): FirstPayFixedRecommendDialog? {
            // Returns null without creating a dialog when there is no manager or when
            // manager.isStateSaved is true.
            if (manager == null || manager.isStateSaved) {
                return null
            }
            val dialog = FirstPayFixedRecommendDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_TARGET_ID, targetId)
                putString(KEY_LIVE_ID, liveId)
                putString(KEY_ACTIVITY_V2_NAME, name)
                putString(KEY_ACTIVITY_V2_ACTIVITY, activityName)
                putString(KEY_ACTIVITY_V2_SOURCE, source)
                putString(KEY_ACTIVITY_V2_STYLE, style)
                putBoolean(KEY_ACTIVITY_TYPE, type)
                putString(KEY_ACTIVITY_SCENE_TRACK, sceneTrack)
            }
            // Goes through the overridden show below, which only adds the fragment if it is not
            // already added.
            dialog.show(manager, "FirstPayFixedDialog")
            return dialog
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so the fetch is not repeated when the view is
        // rebuilt; results reach the screen through initViewModel.
        firstPayViewModel.fetchFirstPayInfo(v2Name, v2Activity, v2Source, targetId, liveId, v2Style, sceneTrack)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogFirstPayFixedBBinding.inflate(inflater, container, false)
        setFixedHeight(dialogHeight)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view, and every later _binding?. access becomes a no-op.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Remember the bottom inset so the web dialog height can include it
        ViewCompat.setOnApplyWindowInsetsListener(view) { rootView: View, insets: WindowInsetsCompat ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            paddingBottom = systemBarsInsets.bottom
            // Returns the insets unchanged, so child views still receive them.
            insets
        }
        initView()
        initViewModel()
    }

    /**
     * position must be a valid index into the list, because it[position] reads it directly.
     */
    private fun submitChanged(adapter: PriceTabAdapter, it: List<FirstPayFixedRecommendBean>, position: Int) {
        val content = mutableListOf<FirstPayPriceTabBean>()
        it.forEachIndexed { index, firstPayRecommendBean ->
            content.add(FirstPayPriceTabBean(firstPayRecommendBean.title, position == index))
        }
        adapter.submitList(content)
        val bean = it[position]
        _binding?.let { binding ->
            val price = bean.discountPrice / 100
            binding.tvFixPayButton.text = "立即支付¥$price"

            // The click listener is set again on every selection, so the pay dialog always uses
            // the id and price of the tab selected most recently.
            binding.tvFixPayButton.click {
                val payTypeDialog =
                    PayTypeDialog()
                        .setData(
                            product_id = bean.id,
                            discountPrice = bean.discountPrice,
                            onPayListener = PaySuccessListener(this),
                        )
                // Shown on childFragmentManager, so the payment dialog belongs to this dialog.
                payTypeDialog.show(childFragmentManager, "FirstPayFixedDialog")
            }
            binding.tvPrice.text = price.toString()
            binding.tvOriginPrice.text = "¥${bean.originalPrice}"
            // OR-ing in the flag keeps the view's existing paint flags and adds a strike-through
            // to the original price.
            binding.tvOriginPrice.paintFlags = binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvLimitBuy.text = bean.buyLimit
            binding.tvPriceDesc.text = bean.contentDesc
            val gifts = bean.gifts
            // Each tab has its own gift list, so switching tabs replaces the whole grid.
            giftAdapter.submitList(gifts)
        }
    }

    /**
     * Holds the dialog that created it, so a successful payment can announce itself and close that
     * dialog.
     */
    class PaySuccessListener(val dialog: FirstPayFixedRecommendDialog) : PayTypeDialog.OnPayListener {
        override fun onPay() {
            EventBusManager.post(PaySuccessEvent())
            dialog.dismissAllowingStateLoss()
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // Calls dismiss() when already added, before the added and dialog checks, and adds the
        // fragment in a new transaction only when it is not yet added and has no dialog.
        if (isAdded) {
            dismiss()
        }
        if (!isAdded && dialog == null) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    // The first gift spans both rows of the grid
    class GiftSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * With two rows, the first gift fills a whole column and the rest stack in pairs, so gifts
         * 0 to 4 fill column 0 with gift 0, column 1 with gifts 1 and 2, and column 2 with gifts 3
         * and 4.
         */
        override fun getSpanSize(position: Int): Int =
            when (position) {
                0 -> 2
                else -> 1
            }
    }
}
