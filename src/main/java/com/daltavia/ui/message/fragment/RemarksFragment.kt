/*
 * Shows a form for editing two text notes about one target user, a member remark and a
 * recommendation remark, each capped at 100 characters. It loads the saved values from the server
 * and sends edits back. create or start put target_id and half_screen into the arguments.
 * onCreateView reads them in initData, then initView wires the title bar, counters, length filters
 * and half-screen layout, and schedules the first load. The splendidMoments list is filled from
 * the loaded video_list. It shrinks through the delete dialog (showDeleteDialog →
 * requestRemoveData → handleRemoveData) or through refreshAfterDeleteVideoEvent, which only
 * receives events while the fragment is registered with EventBusManager, between onCreateView and
 * onDestroy.
 */
package com.daltavia.ui.message.fragment

import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import bindings.FragmentRemarksBinding
import com.daltavia.event.EventBusManager
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.DaltaviaBaseFragment
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.me.bean.RemarksInfoData
import com.daltavia.ui.me.bean.SplendidMomentDataBean
import com.daltavia.ui.message.event.EventDeleteSplendidMomentVideo
import com.daltavia.utils.StatusBarUtils
import util.ContextUtils
import util.StringUtils
import app.container.ContainerLauncher
import logging.Logger2
import me.daltavia.R
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import toast.ToastUtil
import zj.SensorsTracker

class RemarksFragment : DaltaviaBaseFragment() {

    val TAG: String = RemarksFragment::class.java.simpleName
    private var _binding: FragmentRemarksBinding? = null
    /**
     * Set true in onResume and false in onPause; in full-screen mode the title bar click finishes
     * the activity only while this is true.
     */
    private var isResume: Boolean = false // Fragment 是否可见
    private var targetId: String? = "" // 对方 ID
    var halfScreen: Boolean = false // 是否是半屏显示
    /**
     * Starts empty and is refilled by handleRemarksInfoData, so it holds the last loaded
     * video_list entries minus later removals.
     */
    var splendidMoments: MutableList<SplendidMomentDataBean>? = mutableListOf() // 精彩时刻
    var deleteDialog: CustomTextHintDialog? = null
    var splendidMomentAdapter: SplendidMomentAdapter?
        get() = null
        set(value) {}

    /**
     * Throws if read while _binding is null; _binding is never cleared in this class, so one
     * inflated view is reused across view recreations.
     */
    private val binding: FragmentRemarksBinding get() = _binding!!
    /**
     * Kept equal to the "/100" shown by the counters, since the length filter uses this value
     * while the counter text is fixed.
     */
    val MAX_INPUT_TEXT_LENGTH: Int = 100

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reusing an existing binding keeps the old view and its typed text, which is why the root
        // is detached from any previous parent below.
        if (_binding == null) {
            _binding = FragmentRemarksBinding.inflate(inflater, container, false)
        }
        initData()
        initView()
        (_binding?.root?.parent as? ViewGroup)?.removeView(_binding?.root)
        // The tag is null when there are no arguments, and 0 when fragment_type is absent.
        _binding?.root?.tag = arguments?.getInt("fragment_type")
        EventBusManager.register(this)
        return _binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only full-screen mode recolors the status bar; half-screen mode leaves the host's status
        // bar as it is.
        if (!halfScreen) {
            activity?.let { StatusBarUtils.setStatusBarColor(it, Color.WHITE) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 初始化 View
     */
    private fun initView() {

        // 标题栏
        binding.titleBar?.apply {
            setMiddleTitle(resources.getString(R.string.sum))
            if (!halfScreen) {
                // In full screen the title bar is pinned to the parent's top with zero margin.
                val lp = binding.titleBar?.layoutParams as? ConstraintLayout.LayoutParams
                if (lp != null) {
                    lp.topToTop = ConstraintSet.PARENT_ID
                    lp.topMargin = 0
                    binding.titleBar?.layoutParams = lp
                }
            }
            setLeftImg(0)
            getLeftImg()
            // The back click closes the half-screen fragment, or finishes a resumed full-screen
            // activity; the back-click tracking call runs in every case.
            setOnClickListener {
                if (halfScreen) {
                    closeHalfFragment(false)
                } else if (isResume) {
                    activity?.finish()
                }
                SensorsTracker.EventTracker.trackBackClick()
            }
        }

        // 提交按钮
        binding.submit?.postDelayed({
            requestForRemarksInfo()
            changeViewStatus()
        }, 300)
        binding.submit?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Submit is disabled at once so it cannot be pressed again; the save callbacks
                // re-enable it unless the context is no longer valid.
                binding.submit?.isEnabled = false
                SensorsTracker.EventTracker.trackClick("提交_填写介绍嘉宾的信息")
                requestSaveRemarks()
            }
        })

        // 评语 输入框
        binding.recommendRemark?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            // The counter follows the current length, e.g. 37 characters gives "37/100"; a null or
            // empty editable shows "0/100".
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty()) {
                    binding.recommendCount?.text = "${editable.length}/100"
                } else {
                    binding.recommendCount?.text = "0/100"
                }
            }

        })

        // 备注 输入框
        binding.memberRemark?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty()) {
                    binding.memberCount?.text = "${editable.length}/100"
                } else {
                    binding.memberCount?.text = "0/100"
                }
            }

        })

        // 输入字数限制
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_INPUT_TEXT_LENGTH))
        binding.memberRemark?.filters = filters
        binding.recommendRemark?.filters = filters

        // view 显示
        if (halfScreen) {
            binding.transparentBackground?.visibility = View.VISIBLE
            binding.halfScreenBar?.visibility = View.VISIBLE
            binding.transparentBackground?.setOnClickListener() {
                closeHalfFragment(false)
            }
        } else {
            binding.transparentBackground?.visibility = View.GONE
            binding.halfScreenBar?.visibility = View.GONE
        }
    }

    /**
     * 初始化 Data
     */
    private fun initData() {
        // A missing or null target_id becomes ""; finishing the activity does not stop this
        // method, so the rest of setup still runs.
        targetId = arguments?.getString("target_id", "")
        if (StringUtils.isEmpty(targetId)) {
            activity?.finish()
        }
        Logger2.log(TAG, "initData::: targetId = $targetId")

        // With no arguments the fragment defaults to full-screen mode.
        halfScreen = arguments?.getBoolean("half_screen", false) ?: false
        Logger2.log(TAG, "initData:: halfScreen = $halfScreen")
    }

    /**
     * 请求接口获取 备注 信息
     */
    private fun requestForRemarksInfo() {
        ApiResultHandler.getAppealService().getMemberRemark(targetId).enqueue(object : Callback<RemarksInfoData> {
            override fun onFailure(call: Call<RemarksInfoData>?, t: Throwable?) {
                // Each callback returns early when the context is no longer valid, so no view is
                // touched after the fragment is gone.
                if (!ContextUtils.isContextValid(context)) {
                    return
                }
                ApiResultHandler.showExceptionToast(context, "请求失败", t)
                changeViewStatus(false)
            }

            override fun onResponse(call: Call<RemarksInfoData>?, response: Response<RemarksInfoData>) {
                if (!ContextUtils.isContextValid(context)) {
                    return
                }
                Logger2.log(TAG, "onResponse : ${response.body()}")
                // The fields are filled only when response.isSuccessful is true and response.body() is
                // non-null; the loader is cleared either way.
                if (response.isSuccessful && response.body() != null) {
                    handleRemarksInfoData(response.body()!!)
                }
                changeViewStatus(false)
            }

        })
    }

    /**
     * 保存 备注 信息
     */
    private fun requestSaveRemarks() {
        // With no target there is no request and the loader is not shown.
        if (StringUtils.isEmpty(targetId)) {
            return
        }
        binding.loading?.show()
        // The texts are read once here, so the same values go into the request and into the
        // fallback body below.
        val member_remark: String = binding.memberRemark?.text.toString()
        val recommend_remark: String = binding.recommendRemark?.text.toString()
        ApiResultHandler.getAppealService().saveMemberRemark(targetId, member_remark, recommend_remark).enqueue(object : Callback<ApiResult> {
            override fun onFailure(call: Call<ApiResult>?, t: Throwable?) {
                if (!ContextUtils.isContextValid(context)) {
                    return
                }
                binding.loading?.hide()
                ApiResultHandler.showExceptionToast(context, "请求失败", t)
                changeViewStatus(false)
            }

            override fun onResponse(call: Call<ApiResult>?, response: Response<ApiResult>) {
                if (!ContextUtils.isContextValid(context)) {
                    return
                }
                binding.loading?.hide()
                if (response.isSuccessful) {
                    ToastUtil.show("保存成功")
                    // On success the page closes only in half-screen mode, because
                    // closeHalfFragment does nothing in full screen.
                    closeHalfFragment(true)
                } else {
                    // When response.isSuccessful is false, the response, the save path and the same three
                    // fields are passed to requestWithoutRoom.
                    val bodyMap = mapOf(
                        "target_id" to targetId,
                        "member_remark" to member_remark,
                        "recommend_remark" to recommend_remark
                    )
                    ApiResultHandler.requestWithoutRoom(context, response, "/v3/video_room/member/remark/save", bodyMap)

                }
                // Runs after both branches, so the loader is hidden and submit is re-enabled
                // whatever the outcome.
                changeViewStatus(false)
            }

        })
    }

    /**
     * 关闭 半屏页面
     * */
    private fun closeHalfFragment(isSaved: Boolean) {
        // In full screen this is a no-op; only half-screen mode removes this fragment through the
        // fragment manager.
        if (halfScreen) {
            Logger2.log(TAG, "click Transparent Background, finish RemarksFragment")
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }
    }

    /**
     * 设置 Loading 状态
     */
    private fun changeViewStatus(refresh: Boolean = true) {
        Logger2.log(TAG, "changeViewStatus($refresh)")
        if (refresh) {
            binding.loading?.show()
            binding.submit?.isEnabled = false
        } else {
            binding.loading?.hide()
            binding.submit?.isEnabled = true
        }
    }

    override fun getDataWithRefresh() {

    }

    /**
     * 处理 备注 信息
     * 介绍
     * 备注
     * 精彩时刻 列表
     * */
    private fun handleRemarksInfoData(remarksInfoData: RemarksInfoData) {
        Logger2.log(TAG, "remarksInfoData : ${remarksInfoData.toJson()}")
        // A null field leaves the current text unchanged; setText also fires the TextWatchers, so
        // the counters update.
        remarksInfoData.member_remark?.let {
            binding.memberRemark?.setText(it)
        }
        remarksInfoData.recommend_remark?.let {
            binding.recommendRemark?.setText(it)
        }
        Logger2.log(TAG, "remarksInfoData.video_list.size is ${remarksInfoData.video_list?.size}")
        // Entries replace earlier ones.
        remarksInfoData.video_list?.let {
            Logger2.log(TAG, "it.size() == ${it.size}")
            splendidMoments?.clear()
            splendidMoments?.addAll(it)
            Logger2.log(TAG, "splendidMoments.size() is ${splendidMoments?.size}")
        }
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAfterDeleteVideoEvent(event: EventDeleteSplendidMomentVideo) {
        Logger2.log(TAG, "refreshAfterDeleteVideoEvent : ${event.videoId}")
        // The scan runs over the whole list, so if several entries share the video id, the last
        // one is chosen.
        var index = -1
        splendidMoments?.forEachIndexed { i, splendidMomentDataBean ->
            if (event.videoId == splendidMomentDataBean.video_id) {
                index = i
            }
        }
        // This reads as index < (size ?: 0), so a null list or no match (-1) skips the removal.
        if (index >= 0 && index < splendidMoments?.size ?: 0) {
            // No toast is shown here, because this removal comes from an event rather than the
            // user's own delete.
            handleRemoveData(index, false)
        }
    }

    fun requestRemoveData(position: Int) {
        Logger2.log(TAG, "requestRemoveData($position)")
        // An empty or null list, or an out-of-range position, returns before any request; e.g.
        // with 3 items, position 3 returns.
        val video_id: Int = splendidMoments?.takeUnless { it.isEmpty() || position >= it.size || position < 0 }?.get(position)?.video_id ?: return
        binding.loading?.show()
        ApiResultHandler.getAppealService().deleteWonderfulVideoRecord(video_id.toString(), targetId).enqueue(object : Callback<ApiResult> {
            override fun onFailure(call: Call<ApiResult>?, t: Throwable?) {
                if (!ContextUtils.isContextValid(context)) {
                    return
                }
                binding.loading?.hide()
                ApiResultHandler.showExceptionToast(context, "请求失败", t)
            }

            override fun onResponse(call: Call<ApiResult>?, response: Response<ApiResult>?) {
                if (!ContextUtils.isContextValid(context)) {
                    return
                }
                binding.loading?.hide()
                if (response?.isSuccessful == true) {
                    // The removal uses the current position of the video id looked up above,
                    // since the list may have changed during the call.
                    val index = splendidMoments?.indexOfFirst { it.video_id == video_id } ?: -1
                    handleRemoveData(index)
                } else {
                    ToastUtil.show("视频删除失败")
                }
            }

        })
    }

    /**
     * UI 展示 Adapter
     * 精彩时刻
     * */
    abstract class SplendidMomentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    }

    fun showDeleteDialog(position: Int) {
        // Without an attached activity no dialog is created.
        activity?.also { activity ->
            deleteDialog = CustomTextHintDialog(activity)
                .setTitleText(getString(R.string.scp))
                .setNegativeText(getString(R.string.sce))
                .setPositiveText(getString(R.string.sch))
                .setOnClickListener(object : CustomTextHintDialog.ClickListener {
                    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                        deleteDialog?.dismiss()
                        // The dialog is dismissed before the delete request is sent; the negative
                        // button only dismisses it.
                        requestRemoveData(position)
                    }

                    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                        deleteDialog?.dismiss()
                    }

                }
                )
            deleteDialog?.show()
        }
    }

    /**
     * 根据 index 删除 视频
     */
    fun handleRemoveData(index: Int, showToast: Boolean = true) {
        if (showToast) {
            ToastUtil.show("视频已删除")
        }
        Logger2.log(TAG, "handleRemoveData($index)")
        // An out-of-range or negative index is silently ignored and the list is left unchanged.
        splendidMoments?.takeIf { it.isNotEmpty() && index >= 0 }?.also {
            if (index < it.size) {
                it.removeAt(index)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(targetId: String?, halfScreen: Boolean): RemarksFragment {
            val args = Bundle().apply {
                putString("target_id", targetId)
                putBoolean("half_screen", halfScreen)
            }
            return RemarksFragment().apply{ arguments = args }
        }

        @JvmStatic
        fun start(context: Context, targetId: String?) {
            // An empty target id returns without launching; the bundle has no half_screen key, so
            // the launched page is always full screen.
            if (StringUtils.isEmpty(targetId)) return
            val bundle = Bundle()
            bundle.putString("target_id", targetId)
            ContainerLauncher.startFragment(context, RemarksFragment::class.java, bundle)
        }
    }
}
