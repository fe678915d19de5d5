/*
 * Shows a guide dialog inviting the user to share the live room: confirming opens
 * LiveMomentShareDialogFragment with the same params, and declining just closes it. The fragment
 * holds the params and acts as the click listener of its InternalDialog; each button sends an
 * analytics event, then the fragment dismisses itself. The dialog's content is a fixed preview
 * layout, so the params are never drawn here. They are only passed on to the share dialog and used
 * as the tracked source title.
 */
package com.daltavia.ui.live.share.moment

import trackevent.ResumeEventBuilder
import trackevent.TrackDialogBuilder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.ui.base.view.BaseDialog
import com.daltavia.ui.live.share.LiveShareParams
import analysis.AnalysisService
import me.daltavia.R
import databinding.LiveMomentShareBinding
import databinding.LiveMomentSharePreviewBinding
import service.ServiceLocator
import exposure.TrackDialogPosition
import zj.SensorsTracker
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity

class LiveMomentShareGuideFragment : BottomSheetDialogFragment(), DialogInterface.OnClickListener {
    /**
     * Set by showDialog before show and kept in the arguments, so the fragment that the activity
     * restores after a recreation still has it; read only for the share hand-off and analytics.
     */
    var mShareParams: LiveShareParams?
        get() = arguments?.getSerializable(KEY_PARAMS) as? LiveShareParams
        set(value) { arguments = Bundle().apply { putSerializable(KEY_PARAMS, value) } }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = InternalDialog(requireContext())
        dialog.mCallbacks = this
        return dialog
    }

    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Other codes send no click event but still dismiss and track below.
        when(which){
            DialogInterface.BUTTON_POSITIVE -> {
                sendSensorClickEvent("分享")
                // Opened before this guide is dismissed, using this fragment's context; its false
                // result (non-activity context or a share dialog already shown) is ignored.
                LiveMomentShareDialogFragment.showDialog(context, mShareParams)
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                sendSensorClickEvent("暂不方便")
            }
        }
        // Runs for both buttons, so the guide always closes after a press.
        dismissAllowingStateLoss()

        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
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
        // Skipped when no AnalysisService is registered; the dialog title matches the one in
        // sendSensorClickEvent.
        ServiceLocator.getService(AnalysisService::class.java)?.run {
            track(ResumeEventBuilder()
                    .referPage(SensorsTracker.currentPage())
                    .dialogTitle("直播间分享引导弹窗")
                    .dialogPosition(TrackDialogPosition.CENTER)
                    .put("\$title", mShareParams?.shareFromTitle)
            )
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle)
    }

    private fun sendSensorClickEvent(buttonContent:String){
        ServiceLocator.getService(AnalysisService::class.java)?.run {
            track(TrackDialogBuilder()
                    .content(buttonContent)
                    .position(TrackDialogPosition.CENTER)
                    .title("直播间分享引导弹窗")
                    .put("\$title", mShareParams?.shareFromTitle)
            )
        }
    }

    companion object {
        /**
         * Differs from the share dialog's tag, so the duplicate check below never blocks the share
         * dialog opened from here.
         */
        private const val TAG = "LiveMomentSharePreviewFragment"
        private const val KEY_PARAMS = "share_params"

        @JvmStatic
        fun showGuide(context: Context?, params: LiveShareParams): Boolean = showDialog(context, params)

        /**
         * Unlike the share dialog's showDialog, this has no try/catch, so an exception from show
         * reaches the caller.
         */
        fun showDialog(context: Context?, params: LiveShareParams): Boolean {
            val activity = context as? FragmentActivity ?: return false
            val fragmentManager = activity.supportFragmentManager
            val fragment = fragmentManager.findFragmentByTag(
                TAG
            )
            // A guide already attached under this tag makes this return false without showing a
            // second one.
            if (fragment != null) return false
            val target = LiveMomentShareGuideFragment()
            target.mShareParams = params
            target.show(
                fragmentManager,
                TAG
            )
            return true
        }

    }


    /**
     * Uses the same frame layout as the share dialog's InternalDialog but fills the container with
     * a static preview.
     */
    class InternalDialog(context: Context) : BaseDialog(context) {
        var mCallbacks: DialogInterface.OnClickListener? = null
        private lateinit var binding: LiveMomentShareBinding
        private lateinit var previewBinding: LiveMomentSharePreviewBinding

        override fun onCreateContentView(inflater: LayoutInflater): View {
            binding = LiveMomentShareBinding.inflate(inflater)
            return binding.root
        }

        override fun setUiBeforShow() {
            setLocation(0)
            setDimAmount(0.5f)
            setAnimationType(5)
            setDialogRudis(16f)
            setDialogSize(0.8, 0.0)

            val inflater = LayoutInflater.from(context)
            // Attached straight into binding.container; nothing here depends on the share params.
            previewBinding = LiveMomentSharePreviewBinding.inflate(inflater, binding.container, true)
        }

        override fun initDataAndView() {
            binding.titleView.text = "精彩直播分享给大家"
            with(binding.leftButton) {
                setText(R.string.live_share_cancel)
                // Presses are forwarded to mCallbacks as BUTTON_NEGATIVE; with no callback set
                // they do nothing.
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        mCallbacks?.onClick(this@InternalDialog, DialogInterface.BUTTON_NEGATIVE)
                    }
                })
            }
            with(binding.rightButton) {
                setText(R.string.live_show_share_positive_button)
                // Forwarded as BUTTON_POSITIVE, which makes onClick open the share dialog.
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        mCallbacks?.onClick(this@InternalDialog, DialogInterface.BUTTON_POSITIVE)
                    }
                })
            }
        }
    }

}
