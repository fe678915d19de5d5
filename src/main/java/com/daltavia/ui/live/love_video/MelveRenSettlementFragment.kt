/*
 * Shows the settlement screen of a love-video live room once the broadcast stops. The fragment
 * finds a MelveRenViewModel shared through its ancestor fragments. After its view is built, it
 * collects the view model's state flow to show stop information when the status becomes Stopped,
 * and its stop-info flow to refresh the SKU banner. It is registered with the event bus from
 * onCreate to onDestroy, so banner-update events can ask the view model to reload the banner. The
 * view binding exists only between onCreateView and onDestroyView.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.daltavia.ui.live.love_video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltavia.event.EventBusManager
import com.obrovan.core.liveroom.ui.BaseLiveContainerFragment
import debugconfig.DebugSettings
import bannerevent.EventUpdateBanner
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import melveren.MelveRenLiveStatus
import viewmodel.LoveVideoState
import melveren.viewmodel.MelveRenViewModel
import me.daltavia.databinding.FragmentMelveRenSettlementBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.logger.Level
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName
import com.daltavia.utils.StatusBarUtils
import viewmodelutil.logPrefix
import viewmodelutil.viewModelKeys

class MelveRenSettlementFragment : ScopeFragment() {

    // 沿父 Fragment 向上查找共享的 ViewModel，在 BaseLiveContainerFragment 中找不到时创建
    private val viewModel: MelveRenViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        // The qualifier, extras producer and parameters are fixed to null here, so lookup works by
        // scanning store keys and creation uses the default creation extras.
        val qualifier: Qualifier? = null
        val extrasProducer: (() -> CreationExtras)? = null
        val parameters: ParametersDefinition? = null
        debugLog {
            "${logPrefix()}, shareViewModel:: class:${MelveRenViewModel::class.simpleName}, qualifier:$qualifier" +
                ",extrasProducer:$extrasProducer,parameters:$parameters"
        }
        debugLog {
            "${logPrefix()}, getSharedViewModel:: currentFragment:$this" +
                ", targetViewModel:${MelveRenViewModel::class.getFullName()}, qualifier:$qualifier" +
                ",extrasProducer:$extrasProducer,parameters:$parameters"
        }
        // Walks upward starting from the direct parent, so this fragment's own store is never
        // searched. If the chain runs out with nothing found or created, the first access to
        // viewModel throws IllegalStateException.
        var parent = parentFragment
        var target: ViewModel? = null
        while (parent != null) {
            val viewModelStore = parent.viewModelStore
            if (qualifier != null) {
                target = viewModelStore.get(qualifier.value) as? MelveRenViewModel
                debugLog {
                    "${logPrefix()}, getSharedViewModel:: by qualifier:$qualifier, currentFragment:$this" +
                        ",parent:$parent, find targetViewModel:$target"
                }
            } else {
                val keys = viewModelKeys(viewModelStore)
                if (keys != null) {
                    // Every key is checked, so if one store holds several view models of this
                    // type, the last one visited wins.
                    for (key in keys) {
                        val value = viewModelStore.get(key as String)
                        debugLog {
                            "${logPrefix()}, getSharedViewModel:: currentFragment:$this" +
                                ", targetViewModel:${MelveRenViewModel::class.getFullName()}" +
                                ",parent:$parent,key:$key,value:$value"
                        }
                        if (value is MelveRenViewModel) {
                            target = value
                        }
                    }
                }
            }
            // When this ancestor holds none and it is a BaseLiveContainerFragment, a view model is
            // created in its store and Koin scope. The walk still moves to the next parent, and
            // the next pass breaks at once because target is already set. Example: child -> A
            // (plain) -> B (container) -> null yields the new view model held by B.
            if (target == null) {
                if (parent is BaseLiveContainerFragment) {
                    val extras = extrasProducer?.invoke() ?: defaultViewModelCreationExtras
                    target = resolveViewModel(
                        MelveRenViewModel::class,
                        viewModelStore,
                        extras = extras,
                        qualifier = qualifier,
                        scope = parent.getKoinScope(),
                        parameters = parameters
                    )
                }
                parent = parent.parentFragment
                continue
            }
            debugLog {
                "${logPrefix()}, getSharedViewModel:: currentFragment:$this, find the targetModel:$target" +
                    " from $parent; break"
            }
            break
        }
        (target ?: throw IllegalStateException(
            "$this can not find sharedViewModel:${MelveRenViewModel::class.getFullName()}"
        )) as MelveRenViewModel
    }

    /**
     * Builds the message only when debug logging is on in DebugSettings, and prints it only if the
     * Koin logger accepts the DEBUG level.
     */
    private inline fun debugLog(message: () -> String) {
        if (DebugSettings.options.logEnabled) {
            val logger = getKoin().logger
            val msg = message()
            if (logger.isAt(Level.DEBUG)) {
                logger.display(Level.DEBUG, msg)
            }
        }
    }

    /**
     * Passed as the stop view's callback to close the hosting activity; it does nothing if the
     * fragment is detached.
     */
    fun finishActivity() {
        activity?.finish()
    }

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that span.
     */
    val binding: FragmentMelveRenSettlementBinding get() = _binding!!

    var _binding: FragmentMelveRenSettlementBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so updateBanner receives events for the
        // fragment's whole life, not only while its view exists.
        EventBusManager.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMelveRenSettlementBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment stops holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 获取状态栏高度
        binding.statusBar.updateLayoutParams<ViewGroup.LayoutParams> {
            // Sizes the status-bar spacer to the device status bar height; without a context the
            // existing height is kept.
            context?.let { height = StatusBarUtils.getStatusBarHeight(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Only Stopped states pass the filter, and each one re-renders the stop info using
                // the room and that state's stopData.
                viewModel.viewState.filter { it.state == LoveVideoState.Settlement }.collect {
                    binding?.stopLiveView?.showStopLiveInfo(context, viewModel.room, it.stopInfo) {
                        finishActivity()
                    }
                }
            }
            launch {
                // Null stop info is skipped, so the banner refreshes only when operation data is
                // present.
                viewModel.stopInfo.collect { stopLiveInfo ->
                    stopLiveInfo?.let { binding.stopLiveView.refreshSkuBanner(it.operation) }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBanner(event: EventUpdateBanner) {
        // Reading viewModel here runs the ancestor lookup if it has not run yet, so this throws if
        // no ancestor provides one.
        viewModel.refreshBanner()
    }

    companion object {
        const val TAG = "MelveRenSettlementFragment"

        /**
         * The arguments bundle is empty, and nothing in this class reads arguments.
         */
        fun newInstance(): MelveRenSettlementFragment {
            val args = Bundle()
            val fragment = MelveRenSettlementFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
