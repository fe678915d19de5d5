/*
 * Shows a bottom-sheet panel for tuning live video beauty effects, with two tabs ("美颜" and "美妆")
 * backed by BeautyControlFragment and BeautyMakeupControlFragment and one shared seek bar. The
 * companion show methods store the BeautyProcessor and its type, and onCreateView then builds the
 * tabs. When a child tab is created it receives the processor's beauty controller and a progress
 * callback. That callback calls refreshProgress, which sets the seek bar's range, value and
 * visibility. Dragging the bar divides its progress by 100 and sends the result to whichever tab
 * is current.
 */
package com.daltavia.ui.live.love_video

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obrovan.core.uikit.containers.BaseBottomDialogFragment
import com.obrovan.core.uikit.containers.autoTrackExpose
import com.obrovan.core.uikit.containers.autoTrackExposeDuration
import com.obrovan.core.uikit.containers.trackName
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.live.beauty.BeautyControlFragment
import com.daltavia.ui.live.beauty.BeautyMakeupControlFragment
import com.daltavia.view.tablayout.TabLayoutManager
import live.gift.scene.LoggerProvider
import density.DensityUtils
import me.daltavia.databinding.FragmentBeautySettingLayoutBinding
import logging.Logger2
import processor.BeautyProcessor

class BeautySettingFragment : BaseBottomDialogFragment() {

	/**
	 * Kept for the fragment's lifetime; mBinding throws if it is read before onCreateView has
	 * inflated it.
	 */
	private var _binding: FragmentBeautySettingLayoutBinding? = null

	private var beautyFragment: BeautyControlFragment? = null

	private var mTabLayoutManager: TabLayoutManager? = null

	private var makeupFragment: BeautyMakeupControlFragment? = null

	private var processor: BeautyProcessor? = null

	/**
	 * Compared only with "bytedance" and "faceunity"; null or any other value matches neither.
	 */
	private var processorType: String? = null //processor 的类型

	/**
	 * Current makeup sub-mode, "滤镜" or "妆容". It goes to the makeup tab on page selection and with
	 * every level update.
	 */
	private var makeupType = "滤镜" //滤镜或妆容

	private val beautyTitle = "美颜" //美颜选项卡

	private val makeupTitle = "美妆" //美妆选项卡

	/**
	 * Resolved from the tab titles in initTabLayout; stays -1 until then, so no tab index matches
	 * it.
	 */
	private var beautyPosition = -1

	private var makeupPosition = -1

	private val mBinding get() = _binding!!

	companion object {
		const val TAG = "BeautySettingFragment"

		@JvmStatic
		fun show(manager: FragmentManager, processor: BeautyProcessor?, processorType: String?) {
			showDialog(manager, processor, processorType)
		}

		/**
		 * Processor and type are set before show, so they are already present when onCreateView
		 * wires the tabs.
		 */
		fun showDialog(manager: FragmentManager, processor: BeautyProcessor?, processorType: String?) {
			val beautySettingDialog = BeautySettingFragment()
			beautySettingDialog.processor = processor
			beautySettingDialog.processorType = processorType
			beautySettingDialog.show(manager, TAG)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflation and wiring run once per instance; a later onCreateView returns the existing
		// root.
		if (_binding == null) {
			_binding = FragmentBeautySettingLayoutBinding.inflate(layoutInflater, container, false)
			initTabLayout()
			initListener()
		}
		return _binding?.root
	}

	private fun initListener() {
		mBinding?.layoutReset?.setOnClickListener {
			showResetBeautyDialog()
		}
		initSeekBar()
	}

	private fun initSeekBar() {
		// SeekBar also calls onProgressChanged for programmatic changes and fromUser is ignored,
		// so refreshProgress setting a value also pushes that level back to the current tab.
		mBinding?.seekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
				LoggerProvider.logger().i(TAG, "onProgressChanged :: progress = $progress")
				moveProgress()
				updateBeautyLevel(progress)
			}

			override fun onStartTrackingTouch(seekBar: SeekBar?) {
				LoggerProvider.logger().i(TAG, "onStartTrackingTouch :: ")
			}

			override fun onStopTrackingTouch(seekBar: SeekBar?) {
				LoggerProvider.logger().i(TAG, "onStopTrackingTouch :: ")
			}

		})
	}

	private fun initTabLayout() {
		mTabLayoutManager = TabLayoutManager(context)
		mTabLayoutManager?.addItemTitle(beautyTitle)
		mTabLayoutManager?.addItemFragment(BeautyControlFragment::class.java)
		mTabLayoutManager?.addItemTitle(makeupTitle)
		mTabLayoutManager?.addItemFragment(BeautyMakeupControlFragment::class.java)
		beautyPosition = mTabLayoutManager?.getTitlePosition(beautyTitle) ?: -1
		makeupPosition = mTabLayoutManager?.getTitlePosition(makeupTitle) ?: -1
		mTabLayoutManager?.setTabLayoutMode("scale")
		mTabLayoutManager?.setTabSize(14f, 14f)
		mTabLayoutManager?.setTabMarginWidth(DensityUtils.dp2px(8))
		mTabLayoutManager?.setOffscreenPageLimit(2)
		mTabLayoutManager?.setTabTextColor("#FFFFFF")
		mTabLayoutManager?.setSelectedTabTextColor("#FEDB43")
		mTabLayoutManager?.setView(childFragmentManager, mBinding?.viewPage, mBinding?.tabLayout)
		mTabLayoutManager?.setCurrentItem(0)
		mTabLayoutManager?.setInitAndPageChangedListener(object : TabLayoutManager.InitAndPageChangedListener {
			// Called once per child page; the index decides which cast applies. The beauty tab
			// gets ProgressListener, which forwards the function name; the makeup tab gets
			// DefaultProgressListener, which drops it.
			override fun initFragment(fragment: Fragment, i: Int) {
				Logger2.i(TAG, "initTabLayout initFragment  i = $i")
				if (i == beautyPosition) {
					beautyFragment = fragment as BeautyControlFragment
					processor?.let { beautyFragment?.setBeautyController(it.getBeautyController()) }
					beautyFragment?.setListeners(ProgressListener(this@BeautySettingFragment))
				} else if (i == makeupPosition) {
					makeupFragment = fragment as BeautyMakeupControlFragment
					// True only when processorType is exactly "bytedance".
					makeupFragment?.setProcessorType(processorType == "bytedance")
					processor?.let { makeupFragment?.setBeautyController(it.getBeautyController()) }
					makeupFragment?.setListeners(DefaultProgressListener(this@BeautySettingFragment))
				}
			}

			override fun onPageSelected(position: Int) {
				if (beautyPosition == position) {
					mBinding?.layoutReset?.visibility = View.VISIBLE
					beautyFragment?.updateProgress()
				} else if (makeupPosition == position) {
					mBinding?.layoutReset?.visibility = View.GONE
					makeupFragment?.updateProgress(makeupType)
				}
				// The filter/makeup switch is shown only while the makeup tab is selected.
				refreshBeautyMakeup(makeupPosition == position)
			}
		})
	}

	/**
	 * Keeps the number label centred over the thumb. For example, seek bar left 40, thumb bounds
	 * left 100, thumb width 30 and label width 20 give translationX 40+100+15-10 = 145.
	 */
	private fun moveProgress() {
		mBinding?.seekbar?.apply {
			mBinding?.textProgress?.text = progress.toString()
			val xPosition = (right - left) / max * progress + left;
			LoggerProvider.logger().i(TAG, "onProgressChanged :: it.right = $right  it.left = $left  seekBar.left = ${left}")
			LoggerProvider.logger().i(TAG, "onProgressChanged ::xPosition = $xPosition   width = ${mBinding?.textProgress?.layoutParams?.width} right = ${mBinding?.textProgress?.right}  left = ${mBinding?.textProgress?.left}")
			val thumbLeft = thumb.bounds.left
			val thumbWidth = thumb.bounds.width()
			val thumbMiddlePos = left + thumbLeft + thumbWidth / 2
			val textProgressWidth = mBinding?.textProgress?.width ?: 0
			val translationX = thumbMiddlePos - textProgressWidth / 2
			mBinding?.textProgress?.translationX = translationX.toFloat()
		}
	}

	override fun onStart() {
		super.onStart()
		dialog?.window?.setDimAmount(0f)
		// Posted so the code runs after the view is attached and its parent container exists.
		view?.post {
			// make the dialog container background transparent
			(view?.parent as? View)?.setBackgroundColor(0)
		}
	}

	/**
	 * If isShow is true and processorType is not "bytedance", the layouts keep their current
	 * visibility. The click handlers are set again on every page change; each one highlights its
	 * own label and dims the other to #80ffffff.
	 */
	private fun refreshBeautyMakeup(isShow: Boolean) {
		if (!isShow) {
			mBinding?.layoutFilter?.visibility = View.GONE
			mBinding?.layoutMakeup?.visibility = View.GONE
		} else if (processorType == "bytedance") {
			mBinding?.layoutFilter?.visibility = View.VISIBLE
			mBinding?.layoutMakeup?.visibility = View.VISIBLE
		}
		mBinding?.layoutFilter?.setOnClickListener {
			mBinding?.textFilter?.setTextColor(Color.parseColor("#ffffff"))
			mBinding?.textFilterLogo?.visibility = View.VISIBLE
			mBinding?.textMakeup?.setTextColor(Color.parseColor("#80ffffff"))
			mBinding?.textMakeupLogo?.visibility = View.INVISIBLE
			makeupType = "滤镜"
			makeupFragment?.updateProgress("滤镜")
		}

		mBinding?.layoutMakeup?.setOnClickListener {
			mBinding?.textFilter?.setTextColor(Color.parseColor("#80ffffff"))
			mBinding?.textFilterLogo?.visibility = View.INVISIBLE
			mBinding?.textMakeup?.setTextColor(Color.parseColor("#ffffff"))
			mBinding?.textMakeupLogo?.visibility = View.VISIBLE
			makeupType = "妆容"
			makeupFragment?.updateProgress("妆容")
		}
	}

	/**
	 * value is a fraction of 100: 0.45 gives progress 45. Only "美白" under "faceunity" raises the
	 * max to 200, so 1.5 maps to 150 there.
	 */
	fun refreshProgress(value: Double, isShow: Boolean, makeupType: String? = null) {
		if (makeupType == "美白" && processorType == "faceunity") {
			mBinding?.seekbar?.max = 200
		} else {
			mBinding?.seekbar?.max = 100
		}
		// The label is placed for the current thumb before the new progress is applied; a change
		// in progress fires onProgressChanged, which places it again.
		moveProgress()
		mBinding?.seekbar?.progress = Math.round(value * 100).toInt()
		mBinding?.layoutProgress?.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
		mBinding?.textProgress?.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
		mBinding?.layoutLayerBg?.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
	}

	private fun showResetBeautyDialog() {
		// With no context, no dialog is built and nothing happens.
		val contextHintDialog: CustomTextHintDialog? = context?.let { CustomTextHintDialog(it) }
		contextHintDialog?.setTitleText("确认恢复默认效果吗")?.setPositiveText("确定")?.setNegativeText("取消")?.setOnClickListener(object : CustomTextHintDialog.ClickListener {
			override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {

			}

			// The processor's current controller is handed to the beauty tab before it resets; a
			// null processor passes null.
			override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
				beautyFragment?.setBeautyController(processor?.getBeautyController())
				beautyFragment?.resetBeauty()
			}
		})?.show()
	}

	/**
	 * Converts integer progress to a level: 45 gives 0.45, and under a max of 200, 200 gives 2.0.
	 * If the current tab matches neither index, nothing is sent.
	 */
	private fun updateBeautyLevel(double: Int) {
		LoggerProvider.logger().i(TAG, "onProgressChanged :: updateBeautyLevel = $double  double = ${double.toDouble() / 100}")
		val curItem = mTabLayoutManager?.currentItem
		when {
			curItem == beautyPosition -> {
				beautyFragment?.updateBeautyLevel(double.toDouble() * 1.0 / 100)
			}
			curItem == makeupPosition -> {
				makeupFragment?.updateBeautyLevel(double.toDouble() * 1.0 / 100, makeupType)
			}
		}
	}

	//解决监听页面的曝光时长
	override fun autoTrackExposeDuration() = autoTrackExposeDuration(this)

	//解决监听页面曝光
	override fun autoTrackExpose() = autoTrackExpose(this)

	//解决自定义name。
	override fun getName() = trackName(this)

}
