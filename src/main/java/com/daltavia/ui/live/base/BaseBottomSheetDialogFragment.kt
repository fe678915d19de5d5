/*
 * Provides a base bottom sheet dialog fragment built on its host's Context and styled with
 * bottom_sheet_dialog_style. onCreateDialog builds the BottomSheetDialog and keeps its behavior in
 * mBehavior. onStart later uses that behavior after sizing the sheet container to the fragment's
 * measured content. show always runs dismiss first, so showing a visible sheet tears it down
 * before it is added again. Lifecycle and visibility callbacks are forwarded to the Sensors
 * analytics FragmentTrackHelper.
 */
package com.daltavia.ui.live.base

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import density.DensityUtils
import me.daltavia.R

/**
 * The fragment's own context builds the dialog and, when it is an Activity, is used to hide the
 * soft keyboard on dismiss; with no constructor arguments the system can rebuild it.
 */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Null until onCreateDialog runs; onStart only uses it behind null checks.
     */
    var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    val mActivity: Activity?
        get() {
            // Null when the fragment is not attached to an Activity.
            return context as? Activity
        }

    val mIsShowing: Boolean
        get() {
            val dialog: Dialog? = getDialog()
            // Falls back to isAdded, so an attached fragment whose dialog is gone or hidden still
            // counts as showing.
            return if (dialog != null && dialog.isShowing()) {
                true
            } else {
                isAdded()
            }
        }

    override fun dismiss() {
        DensityUtils.hideSoftInput(mActivity)
        val dialog = getDialog()
        if (dialog != null && dialog.isShowing()) {
            // The dismiss listener is cleared before dismissing, so whatever listener was set is
            // not invoked by this dismissal.
            getDialog()?.setOnDismissListener(null)
            getDialog()?.dismiss()
        }
        // requireFragmentManager throws when there is no manager, and the isAdded check guards
        // against that.
        if (isAdded()) {
            val fragmentTransaction = requireFragmentManager().beginTransaction()
            fragmentTransaction.remove(this)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The behavior is captured here because onStart needs it once the dialog exists.
        var dialog = BottomSheetDialog(requireContext(), R.style.bottom_sheet_dialog_style)
        mBehavior = dialog.getBehavior()
        return dialog as Dialog
    }

    @SensorsDataInstrumented
    public override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    public override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    public override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    public override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        val bottomSheetDialog = dialog as? BottomSheetDialog

        val viewById = bottomSheetDialog?.getWindow()?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // All sizing is skipped if the dialog is not a BottomSheetDialog or its window has no
        // design_bottom_sheet frame.
        if (viewById != null) {
            viewById.setBackgroundColor(Color.TRANSPARENT)
            val view: View? = getView()
            // measure(0, 0) passes an unspecified measure spec on both axes, so the content
            // reports its natural size rather than one limited by the window.
            view?.measure(0, 0)
            val layoutParams: ViewGroup.LayoutParams = viewById.getLayoutParams()
            var defaultLp: CoordinatorLayout.LayoutParams? = null
            if (layoutParams is CoordinatorLayout.LayoutParams) {
                defaultLp = layoutParams
            }

            if (defaultLp != null) {
                // The sheet container takes the content's measured height; with no view it becomes
                // 0.
                defaultLp.height = getView()?.measuredHeight ?: 0
                viewById.setLayoutParams(defaultLp)
            }
            mBehavior?.isHideable = false
            mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    @SensorsDataInstrumented
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    public override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Calling dismiss first means a sheet that is already showing is torn down before this
        // call tries to add it again.
        dismiss()
        if (isAdded()) {
            requireFragmentManager().executePendingTransactions()
        }
        // The add only happens when the fragment is detached and holds no dialog; otherwise show
        // does nothing beyond the dismiss.
        if ((!isAdded()) && getDialog() == null) {
            val fragmentTransaction: FragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
}
