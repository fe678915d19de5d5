/*
 * Hosts one live room, chosen by the "index" argument, from a list of room states shared through
 * an activity-scoped LiveContainerViewModel. onCreate resolves the room state and may prefetch
 * room info. addFragment later builds the room fragment through the view model and places it in
 * live_room_fragment_container. clear tears that fragment down and forgets it, so a later
 * addFragment can build a fresh one. addFragment needs the view to exist and returns early while
 * the binding is null. Lifecycle callbacks go to FragmentTrackHelper, and each check, add and
 * clear is reported through ActionTracker with both fragments' hash codes.
 */
package com.daltavia.ui.live.base.adapter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.live.state.LiveRoomState
import app.live.state.RoomType
import com.obrovan.core.liveroom.ui.BaseLiveContainerFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.container.LiveContainerViewModel
import live.gift.scene.LoggerProvider
import me.daltavia.R
import me.daltavia.databinding.LiveContainerFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracker.ActionTracker

class LiveContainerFragment : Fragment() {
    companion object {
        /**
         * position is stored under "index", which onCreate reads back to pick the room state.
         */
        fun newInstance(
            position: Int
        ): LiveContainerFragment {
            val fragment = LiveContainerFragment()
            val arg = Bundle()
            arg.putInt("index", position)
            fragment.arguments = arg
            return fragment
        }
    }

    private var _binding: LiveContainerFragmentBinding? = null
    /**
     * Null when index falls outside the view model's room state list.
     */
    private var liveRoomState: LiveRoomState? = null
    /**
     * Holds only the fragment this container created; addFragment builds it at most once until
     * clear resets it to null.
     */
    private var liveRooomFragment: Fragment? = null

    private val TAG: String = LiveContainerFragment::class.java.simpleName
    /**
     * ownerProducer uses the activity, so every container in that activity shares one view model
     * and one room state list.
     */
    private val viewModel: LiveContainerViewModel by viewModel(ownerProducer = { requireActivity() })
    /**
     * Bound to the main looper so the work addFragment posts runs on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var index: Int = -1

    fun getLiveFragmentInterface(): BaseLiveContainerFragment? {
        return if (liveRooomFragment is BaseLiveContainerFragment && liveRooomFragment is BaseLiveContainerFragment) {
            liveRooomFragment as BaseLiveContainerFragment
        } else {
            null
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        index = arguments?.getInt("index", -1) ?: -1
        // getOrNull turns a missing argument (-1) or a stale position into a null state instead of
        // an exception; for example, index 5 with three states gives null.
        liveRoomState = viewModel.getRoomStates().getOrNull(index)
        super.onCreate(savedInstanceState)
        LoggerProvider.getLogger().log(
            TAG, "onCreate :: " +
                    "index = $index, roomId = ${liveRoomState?.liveRoom?.room_id}, mode = ${liveRoomState?.liveRoom?.mode}, type = ${liveRoomState?.roomType}, source = ${liveRoomState?.preLoadDataExt?.source}"
        )
        liveRoomState?.let {
            if (it.roomType == RoomType.MATCHING_ROOM.value) {
                // 非首个位置的匹配房间，预先拉取房间数据
                if (index != 0) {
                    // The launch belongs to lifecycleScope, so it is cancelled if this fragment is
                    // destroyed before getRoomInfo finishes.
                    lifecycleScope
                        .launch(Dispatchers.Main) {
                            viewModel.getRoomInfo(it)
                        }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LiveContainerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not outlive the view; addFragment checks it before use.
        _binding = null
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
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    fun addFragment(source: String) {
        LoggerProvider.getLogger().i(
            TAG,
            " addFragment  source = $source  index = $index   size = ${viewModel.getRoomStates().size} " +
                    "fragment = $liveRooomFragment  liveRoomState = $liveRoomState"
        )
        // Before onCreateView or after onDestroyView there is no container to fill, so the call
        // does nothing.
        if (_binding == null) {
            return
        }
        val view = binding

        if (childFragmentManager.fragments.size > 0) {
            // Each existing child other than the held room fragment gets its own remove
            // transaction; room fragments among them are reported first, so stray children can be traced.
            childFragmentManager.fragments
                .forEach {
                    if (it is BaseLiveContainerFragment) {
                        ActionTracker.getInstance()
                            .track("/feature/live/container/check_fragment") {
                                put("container_fragment_hashcode", "${this@LiveContainerFragment.hashCode()}")
                                put("room_fragment_hashcode", "${it.hashCode()}")
                            }
                    }
                    if (it !== liveRooomFragment) {
                        childFragmentManager.beginTransaction()
                            .remove(it)
                            .commitAllowingStateLoss()
                    }
                }
        }

        // postAtFrontOfQueue runs this ahead of messages already queued on the main thread, after
        // the child transactions above have been issued.
        mHandler.postAtFrontOfQueue {
            // The null check keeps repeated addFragment calls from creating a second room fragment
            // while one is held.
            if (liveRooomFragment == null) {
                view.liveContainer.setVisibility(View.VISIBLE)
                // With no room state the fragment stays null, no transaction runs, and the tracker
                // records "null" as its hash code.
                liveRooomFragment = liveRoomState?.let { viewModel.createFragment(it) }

                if (liveRooomFragment != null) {
                    childFragmentManager.beginTransaction()
                        .add(R.id.live_room_fragment_container, liveRooomFragment!!, "LiveRoomFragment")
                        .commitAllowingStateLoss()
                }

                ActionTracker.getInstance()
                    .track("/feature/live/container/add_fragment") {
                        put("container_fragment_hashcode", "${this@LiveContainerFragment.hashCode()}")
                        put("room_fragment_hashcode", "${liveRooomFragment?.hashCode()}")
                    }
            }
        }
    }

    fun clear(): Boolean {
        // Reads _binding rather than binding because clear may run after the view is gone, where
        // binding would throw.
        val view = _binding
        var result = false
        mHandler.removeCallbacksAndMessages(null)
        liveRooomFragment?.let {
            var isAdded = false
            // Only an added fragment is released, stopped and left; one that is not added is
            // removed, tracked and dropped.
            if (it.isAdded) {
                isAdded = it.isAdded
                if (it is BaseLiveContainerFragment) {
                    it.releaseFragment()
                    it.stopLive()
                    it.apiLeaveLiveRoom()
                    view?.liveContainer?.setVisibility(View.GONE)
                }
                // Every added fragment is removed, whether or not it is a
                // BaseLiveContainerFragment.
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            } else {
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                result = true
            }
            ActionTracker.getInstance().track("/feature/live/container/clear_fragment") {
                put("container_fragment_hashcode", "${this@LiveContainerFragment.hashCode()}")
                put("room_fragment_hashcode", "${liveRooomFragment?.hashCode()}")
                put("room_fragment_is_added", "$isAdded")
            }
        }
        // Always forgotten, so the next addFragment creates a new room fragment.
        liveRooomFragment = null
        // Returns true when there was no fragment or it was added, and false only when a held
        // fragment was not added; for example, clearing twice in a row returns true the second
        // time because it finds null.
        return !result
    }

    /**
     * Throws if read outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

}
