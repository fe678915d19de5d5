/*
 * Hosts the avatar-upload step shown right after registration and decides where the user goes
 * next. In onViewCreated, initView adjusts the step indicators and background from the build and
 * flavor config. It then starts three flow collectors, embeds the upload child fragment, and hooks
 * up the skip button and back press. A collected avatar URL, the skip button and the dialog's skip
 * button all call fetchReceptionInfo. Reception info then opens MatchMakerReceptionActivity, while
 * the result flow opens MainActivity; both finish the host activity.
 */
package com.daltavia.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.login.bean.RegisterLiveReceptionBean
import com.daltavia.ui.matchmaker.MatchMakerReceptionActivity
import com.daltavia.utils.VestAppUtils
import common.NetworkUtils
import kotlinx.coroutines.launch
import app.login2.RegisterUploadAvatarViewModel
import app.login2.UploadAvatarViewModel
import me.daltavia.R
import me.daltavia.databinding.FragmentRegisterUploadAvatarBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.Router
import zj.ActionLog
import util.StringUtils
import zj.SensorsTracker

/**
 * @Description  注册后立马上传头像
 */
class RegisterUploadAvatarFragment : Fragment() {

    /**
     * onCreateView inflates only while this is null, so a recreated view reuses the same binding
     * and view tree.
     */
    private var binding: FragmentRegisterUploadAvatarBinding? = null

    /**
     * Built lazily on the first back press and reused afterwards, keeping its click listener.
     */
    private var exitDialog: CustomTextHintDialog? = null

    private val uploadViewModel: UploadAvatarViewModel by viewModel()

    private val registerViewModel: RegisterUploadAvatarViewModel by viewModel()

    /**
     * True for vest builds; initView then hides the step-3 label, its divider and the whole
     * progress row.
     */
    private fun getHideReceptionStep() = VestAppUtils.instance.isVestBuild()

    /**
     * The tag lookup makes repeat calls no-ops once the child is added, so upload fragments never
     * stack in the container.
     */
    private fun iniUploadAvatarView() {
        val fm = childFragmentManager
        if (isAdded) {
            var fragment = fm.findFragmentByTag("UploadAvatarFragment")
            if (fragment == null || !fragment.isAdded) {
                val router = VestAppUtils.instance.getLoginConfig()?.upload_avatar?.router
                // A non-empty configured router is used only if it resolves to a Fragment;
                // otherwise, or with no router, the default UploadAvatarFragment is embedded.
                if (!StringUtils.isEmpty(router)) {
                    fragment = (Router.resolve(VestAppUtils.instance.getLoginConfig()?.upload_avatar?.router.orEmpty()) as? Fragment)
                        ?: UploadAvatarFragment()
                } else {
                    fragment = UploadAvatarFragment()
                }
                // Committing with state loss allowed avoids an exception if the host state was
                // already saved.
                fm.beginTransaction().replace(R.id.upload_avatar_container, fragment, "UploadAvatarFragment").commitAllowingStateLoss()
            }
        }
    }

    private fun initListener() {
        // Skipping uploads nothing and goes straight to fetching reception info, the same path
        // that a successful upload and the dialog's skip button take.
        binding?.registerUploadAvatarIgnore?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                registerViewModel.fetchReceptionInfo()
                trackClickEvent("跳过")
            }
        })
        // Tied to viewLifecycleOwner, so it is removed with the view. It is always enabled, so
        // back never leaves directly and shows the skip dialog instead.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitDialog()
                SensorsTracker.EventTracker.trackBackPressed()
            }

        })
    }

    private fun initView() {
        if (getHideReceptionStep()) {
            binding?.viewStep3Divider?.visibility = View.GONE
            binding?.textStep3?.visibility = View.GONE
        }
        // Both flavor flags must be exactly true; a missing config leaves the defaults from the
        // layout.
        if (VestAppUtils.instance.getFlavorConfig()?.login?.upload_avatar?.showImageStep == true) {
            binding?.imageVestStep?.visibility = View.VISIBLE
        }
        if (getHideReceptionStep()) {
            binding?.uploadAvatarProgressLl?.visibility = View.GONE
            // With the progress row gone, the container's top margin is set to zero so it sits at
            // the top. The cast requires its parent to be a LinearLayout.
            binding?.registerUploadAvatarFl?.let { fl ->
                val lp = fl.layoutParams as LinearLayout.LayoutParams
                lp.topMargin = 0  // 修改 marginTop 为 0
                fl.layoutParams = lp  // 将修改后的布局参数应用到 View
            }

        }
        if (VestAppUtils.instance.getFlavorConfig()?.login?.upload_avatar?.showNewBackground == true) {
            binding?.rootLayout?.setBackgroundResource(R.drawable.upload_avatar_new_background)
        }
        // Applied even when step 3 is hidden; vest builds get their own colour.
        binding?.textStep3?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (VestAppUtils.instance.isVestBuild()) R.color.upload_avatar_step_vest else R.color.upload_avatar_step_normal
            )
        )
        initViewModel()
        iniUploadAvatarView()
        initListener()
        ActionLog.setCurrentPage(ActionLog.Page.REGISTER)
    }

    private fun initViewModel() {
        // Collectors run in the fragment's lifecycleScope, not the view's, so they live until the
        // fragment is destroyed. Each inner launch collects one flow on its own.
        lifecycleScope.launch {
            // 监听头像上传结果，获取接待信息
            launch {
                uploadViewModel.getAvatarUrl().collect {
                    registerViewModel.fetchReceptionInfo()
                }
            }
            // 监听接待详情，跳转接待页
            launch {
                registerViewModel.getReceptionInfo().collect {
                    startCupidReceptionActivity(it)
                }
            }
            // 监听结果，跳转Main
            launch {
                registerViewModel.getResultFlow().collect {
                    startMainActivity()
                }
            }
        }
    }

    private fun showExitDialog() {
        // Does nothing when the fragment is detached or its context is no longer valid, since
        // requireContext would otherwise fail.
        if (!isAdded || !NetworkUtils.isContextValid(this)) {
            return
        }

        if (exitDialog == null) {
            exitDialog = CustomTextHintDialog(requireContext())
                .setTitleText("确定跳过?")
                .setNegativeText("跳过")
                .setPositiveText("我再看看")
                .setOnClickListener(object : CustomTextHintDialog.ClickListener {
                    override fun onNegativeClick(customTextHintDialog: CustomTextHintDialog) {
                        registerViewModel.fetchReceptionInfo()
                        trackPopupClickEvent("跳过")
                    }

                    override fun onPositiveClick(customTextHintDialog: CustomTextHintDialog) {
                        trackPopupClickEvent("我再看看")
                    }
                })
        }

        // A second back press while the dialog is open neither re-shows it nor logs another
        // exposure.
        if (exitDialog?.isShowing == true) {
            return
        }

        exitDialog?.show()
        trackPopupExposeEvent()
    }

    /**
     * With a null reception only page_from is sent. The room mode is added only when
     * video_room_info exists, and the bean travels under config_bean.
     */
    fun startCupidReceptionActivity(reception: RegisterLiveReceptionBean?) {
        activity?.let {
            val intent = Intent(context, MatchMakerReceptionActivity::class.java)
            reception?.let { bean ->
                bean.video_room_info?.let { room ->
                    intent.putExtra("video_room_mode", room.mode)
                }
                intent.putExtra("config_bean", bean)
            }
            intent.putExtra("page_from", "register")
            it.startActivity(intent)
            // Finishing the host activity keeps back navigation from returning to registration.
            it.finish()
        }
    }

    fun startMainActivity() {
        activity?.let {
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK drops the existing task, so MainActivity becomes
            // the new root.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("page_from", "register")
            intent.putExtra("is_from_register", true)
            it.startActivity(intent)
            it.finish()
        }
    }

    private fun trackClickEvent(elementContent: String) {
        SensorsTracker.EventTracker.trackClick("注册上传头像", elementContent)
    }

    private fun trackPopupClickEvent(buttonContent: String) {
        SensorsTracker.EventTracker.trackPopupClick("上传头像跳过弹窗", "center", buttonContent)
    }

    private fun trackPopupExposeEvent() {
        SensorsTracker.EventTracker.trackPopupExpose("上传头像跳过弹窗", "center")
    }

    /**
     * Inflated without attaching; the fragment manager adds the returned root to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = FragmentRegisterUploadAvatarBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    /**
     * Each instrumented override calls super first and then forwards the event to the analytics
     * helper.
     */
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
        // The view is initialised before the analytics helper is told that the view exists.
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
