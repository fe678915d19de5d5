/*
 * Guest-mode tab that hosts GuestMomentListFragment in a child container and tracks a guest event
 * when the message notification view is tapped. The binding is inflated once and reused on later
 * onCreateView calls.
 */
package com.daltavia.feature.moment.guest

import guest.GuestEventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.daltavia.feature.moment.guest.databinding.MomentGuestFragmentTabMomentBinding
import guestmoment.GuestMomentLogger
import app.moment.api2.ResourceIdsLayout

class GuestTabMomentFragment : Fragment() {
    private val TAG = GuestTabMomentFragment::class.java.simpleName
    private var _binding: MomentGuestFragmentTabMomentBinding? = null
    private val binding
        get() = _binding!!

    private fun initView() {
        binding.messageNotificationView.setOnClickListener {
            GuestEventTracker.track()
        }
        // The list fragment is added only when the child container does not already hold one
        // restored from saved state.
        if (childFragmentManager.findFragmentById(ResourceIdsLayout.containerId) == null) {
            childFragmentManager
                .beginTransaction()
                .add(ResourceIdsLayout.containerId, GuestMomentListFragment())
                .commit()
        }
    }

    /**
     * 使用 _binding 加载布局
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (_binding == null) {
            GuestMomentLogger.get().i(TAG, "onCreateView :: init")
            _binding = MomentGuestFragmentTabMomentBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }
}
