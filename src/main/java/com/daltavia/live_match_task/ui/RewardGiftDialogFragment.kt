/*
 * Shows a full-screen, non-cancelable dialog where the user picks one of up to two candidates and
 * sends a gift to that candidate. On view creation it reads the arguments, hides the content and
 * plays an opening SVGA animation. When the animation finishes, or after a 5-second fallback, the
 * content appears and a 5-second countdown starts. The selected id reaches onSendClickListener
 * either when the send button is tapped or when the countdown ends, and the dialog then dismisses.
 * currentSelectId is the shared state read by updateSelectionUi, the click handlers and the timer.
 */
package com.daltavia.live_match_task.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.opensource.svgaplayer.SVGACallback
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.live_match_task.bean.Member
import databinding.RewardViewModel
import image.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.res.extra.ExtraDrawableIds
import density.DensityUtils

/**
 * 打赏礼物对话框 DialogFragment.
 * 用于显示一个可定制的打赏礼物对话框，并提供倒计时和选择候选人的功能。
 */
class RewardGiftDialogFragment : DialogFragment() {

    private var _binding: RewardViewModel? = null
    /**
     * This is valid only between onCreateView and onDestroyView; using it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    // --- 成员变量 ---
    private var candidateOne: Member? = null
    private var candidateTwo: Member? = null
    /**
     * It starts as an empty string and is replaced in retrieveArguments whenever arguments exist.
     * A null value means nothing will be sent.
     */
    private var currentSelectId: String? = ""
    private var countDownTimer: CountDownTimer? = null

    /**
     * It receives the selected candidate id from the send button or from the end of the countdown.
     * It is never invoked while the selection is null.
     */
    var onSendClickListener: ((targetId: String) -> Unit)? = null

    // --- 伴生对象 ---
    companion object {
        private const val ARG_GIFT_VALUE = "giftValue"
        private const val ARG_GIFT_ICON = "giftIcon"
        private const val ARG_CANDIDATE_ONE = "candidateOne"
        private const val ARG_CANDIDATE_TWO = "candidateTwo"
        /**
         * This is the length of the send countdown; the 5000 ms animation fallback below is a
         * separate literal.
         */
        private const val COUNTDOWN_SECONDS = 5L

        /**
         * 创建 RewardGiftDialogFragment 实例的工厂方法。
         * @param giftValue 礼物价值文本
         * @param giftIcon 礼物图标URL
         * @param candidateOne 第一个候选人 (可为 null)
         * @param candidateTwo 第二个候选人 (可为 null)
         */
        fun newInstance(
            giftValue: String,
            giftIcon: String,
            candidateOne: Member?,
            candidateTwo: Member?
        ): RewardGiftDialogFragment {
            return RewardGiftDialogFragment().apply {
                // The candidates go into the bundle and are read back in retrieveArguments with
                // getParcelable, so a dialog the framework recreates still has them.
                arguments = bundleOf(
                    ARG_GIFT_VALUE to giftValue,
                    ARG_GIFT_ICON to giftIcon,
                    ARG_CANDIDATE_ONE to candidateOne,
                    ARG_CANDIDATE_TWO to candidateTwo
                )
            }
        }
    }

    // --- 生命周期方法 ---
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The window settings are applied before the content is inflated, because requestFeature
        // has to come before the dialog's content view is set.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        _binding = RewardViewModel.inflate(inflater, container, false)
        return binding.root
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not close the dialog; it closes only through the send
        // button or the end of the countdown.
        isCancelable = false
        // Order matters here: the arguments set currentSelectId before updateSelectionUi
        // highlights it, and the listeners are attached last.
        retrieveArguments()
        updateSelectionUi()
        setupClickListeners()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val metrics = requireContext().resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // Stretches the dialog window to the full display size in pixels. This runs after
        // super.onStart, once the dialog is shown.
        dialog?.window?.setLayout(width, height)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // The lifecycle overrides marked SensorsDataInstrumented forward their events to the
        // Sensors Data tracking helper.
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is stopped before binding is cleared, because onTick and onFinish write to
        // binding.
        countDownTimer?.cancel()
        _binding = null
    }

    // --- 初始化方法 ---
    private fun retrieveArguments() {
        arguments?.let {
            candidateOne = it.getParcelable(ARG_CANDIDATE_ONE)
            candidateTwo = it.getParcelable(ARG_CANDIDATE_TWO)
            // The selection defaults to the first candidate, else the second. With neither
            // candidate it is null, and the send button then only dismisses.
            currentSelectId = candidateOne?.id ?: candidateTwo?.id
            binding.tvGiftValue.text = it.getString(ARG_GIFT_VALUE, "")
        }

        binding.ivCandidateOne.isVisible = candidateOne != null
        binding.ivCandidateTwo.isVisible = candidateTwo != null
        ImageLoader.load(binding.ivCandidateOne, candidateOne?.avatar, isCircle = true)
        ImageLoader.load(binding.ivCandidateTwo, candidateTwo?.avatar, isCircle = true)
        val giftIconUrl = arguments?.getString(ARG_GIFT_ICON)
        ImageLoader.load(binding.ivGift, giftIconUrl)
        // The content stays INVISIBLE, which keeps its layout size, until showDialogUI runs.
        binding.ll.visibility = View.INVISIBLE
        binding.ivGiftBg.visibility = View.INVISIBLE
        binding.ivGift.visibility = View.INVISIBLE

        // svgaView is nullable in the binding. When it is null, no callback is registered and only
        // the fallback below reveals the content.
        binding.svgaView?.showEffect("live_task_open_dialog.svga", null)
        binding.svgaView?.setmLoops(1)
        binding.svgaView?.setCallback(object : SVGACallback {
            override fun onStep(frame: Int, percentage: Double) {}
            override fun onRepeat() {}
            override fun onPause() {}
            override fun onFinished() {
                showDialogUI()
            }
        })

        // 动画未能正常结束时，5 秒后兜底显示对话框
        lifecycleScope.launch {
            // This runs in the fragment's lifecycleScope. The visibility check prevents a second
            // reveal when onFinished has already shown the content.
            delay(5000L)
            if (binding.ll.visibility != View.VISIBLE) {
                showDialogUI()
            }
        }
    }

    private fun setupClickListeners() {
        // 选择候选人
        binding.ivCandidateTwo.setOnClickListener {
            // Picking a missing candidate clears the selection instead of keeping the old one.
            candidateTwo?.let {
                currentSelectId = it.id
            } ?: run {
                currentSelectId = null
            }
            updateSelectionUi()
            // Here it is the clicked view again, because the candidate's it belongs only to the
            // let block.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ivCandidateOne.setOnClickListener {
            candidateOne?.let {
                currentSelectId = it.id
            } ?: run {
                currentSelectId = null
            }
            updateSelectionUi()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // 赠送按钮
        binding.btnSend.setOnClickListener {
            // 使用 let 安全处理 nullable 的 currentSelectId
            currentSelectId?.let {
                // The listener is skipped when nothing is selected, but the dialog is dismissed
                // either way.
                onSendClickListener?.invoke(it)
            }
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 显示对话框UI，并启动倒计时。
     */
    private fun showDialogUI() {
        binding.ll.visibility = View.VISIBLE
        binding.ivGiftBg.visibility = View.VISIBLE
        binding.ivGift.visibility = View.VISIBLE
        binding.svgaView?.visibility = View.GONE
        // Showing the views twice changes nothing, but if the animation finishes after the
        // fallback has already run, startCountdown restarts from 5 s.
        startCountdown()
    }

    /**
     * 启动倒计时，并在结束时执行赠送逻辑。
     */
    private fun startCountdown() {
        // 确保旧的计时器被取消，避免潜在问题
        countDownTimer?.cancel()
        // Worked example: the first tick arrives just under 5000 ms remaining, say 4998, so 4998 /
        // 1000 + 1 = 5, and the label counts 5s, 4s and so on down to 1s.
        countDownTimer = object : CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            // 在主线程中更新UI是安全的，因为 CountDownTimer 的回调在主线程执行
            override fun onTick(millisUntilFinished: Long) {
                val secondsRemaining = (millisUntilFinished / 1000) + 1
                binding.btnSend.text = "免费送出(${secondsRemaining}s)"
            }

            override fun onFinish() {
                binding.btnSend.text = "免费送出"
                // With no selection, the timer ends without sending or dismissing, and the dialog
                // stays open until the send button is tapped.
                currentSelectId?.let {
                    onSendClickListener?.invoke(it)
                    dismiss()
                }
            }
        }.start()
    }

    // --- UI 更新方法 ---
    private fun updateSelectionUi() {
        // Selection is compared by id: the matching candidate gets the highlight background at 60
        // dp, and the other gets no background at 48 dp. When candidateOne is null and nothing is
        // selected, null equals null, so the first branch runs.
        if (currentSelectId == candidateOne?.id) {
            binding.ivCandidateOne.setBackgroundResource(ExtraDrawableIds.candidate_selected_bg)
            binding.ivCandidateTwo.setBackgroundResource(0)
            binding.ivCandidateOne.updateLayoutParams {
                width = DensityUtils.dp2px(60)
                height = DensityUtils.dp2px(60)
            }
            binding.ivCandidateTwo.updateLayoutParams {
                width = DensityUtils.dp2px(48)
                height = DensityUtils.dp2px(48)
            }
        } else {
            binding.ivCandidateOne.setBackgroundResource(0)
            binding.ivCandidateTwo.setBackgroundResource(ExtraDrawableIds.candidate_selected_bg)
            binding.ivCandidateOne.updateLayoutParams {
                width = DensityUtils.dp2px(48)
                height = DensityUtils.dp2px(48)
            }
            binding.ivCandidateTwo.updateLayoutParams {
                width = DensityUtils.dp2px(60)
                height = DensityUtils.dp2px(60)
            }
        }
    }
}
