package com.galtenix.me.drawer

import analysis.AnalysisService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltavia.ui.me.adapter.MeImgItemsAdapter
import com.daltavia.ui.me.bean.MeImgItemData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import service.ServiceLocator
import me.daltavia.databinding.FragmentMeImgItemsBinding
import network.NetworkUtils
import router.Router
import util.StringUtils
import trackparams.TrackEventParams
import viewmodel.MeImgItemsViewModel

@AndroidEntryPoint
class VestMeImgItemsFragment : Hilt_VestMeImgItemsFragment() {

    /**
     * Holds the inflated layout; mBinding throws if read before onCreateView has set it.
     */
    private var _binding: FragmentMeImgItemsBinding? = null
    private val mBinding: FragmentMeImgItemsBinding
        get() = _binding!!

    /**
     * The view model is scoped to this fragment through viewModels(), so it outlives a recreated
     * view.
     */
    private val mViewModel: MeImgItemsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation happens only once, so a later onCreateView call returns the same root view and
        // RecyclerView.
        if (_binding == null) {
            _binding = FragmentMeImgItemsBinding.inflate(inflater, container, false)
        }
        return _binding?.run { root }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        initViewModel()
    }

    private fun initViewModel() {
        // Lifecycle-bound launch of the shrunk lifecycle scope
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                // Every emitted list rebuilds the RecyclerView; a null emission is skipped and the
                // previous adapter stays.
                mViewModel.imgItemsFlow().collect { list ->
                    list?.run {
                        initRecyclerView(this)
                    }
                }
            }
        }
    }

    private fun initRecyclerView(list: List<MeImgItemData>?) {
        // Leaves early when the fragment is not attached or fails isFragmentValid, since
        // requireContext below needs an attached fragment.
        if (!NetworkUtils.isFragmentValid(this) || !isAdded) return

        mBinding.meImgItemsRv.apply {
            // A fresh layout manager and adapter replace the old ones on each emission.
            layoutManager = LinearLayoutManager(requireContext())

            // The adapter gets a mutable copy of the list, or null when the list is null.
            val listData = list?.run {
                toMutableList()
            }
            adapter = MeImgItemsAdapter(requireContext(), listData) { _, itemData ->
                val item = itemData ?: return@MeImgItemsAdapter

                // H5
                if (StringUtils.isEmpty(item.h5Url).not()) {
                    Router.navigate(
                        "/webview",
                        "page_url" to item.h5Url,
                        "is_translucent" to (item.h5Theme != 0),
                        "webpage_title_type" to item.h5Theme
                    )
                }
                // Tracking does not depend on navigation: any clicked item with non-null
                // trackContent is tracked.
                item.trackContent?.let {
                    trackClickEvent(it)
                }
            }
        }
    }

    private fun trackClickEvent(elementContent: String) {
        // If the locator returns no AnalysisService, the click is not tracked.
        ServiceLocator.get(AnalysisService::class.java)?.track(
            TrackEventParams(
                elementContent = elementContent,
                title = "我的"
            )
        )
    }
}
