/*
 * Shows incoming friend requests as a full-screen overlay fragment added on top of a
 * FriendsActivity's content. onViewCreated wires up the refresh layout, the adapter and three
 * RelationsViewModel streams. The loading stream stops the spinners, requestList feeds
 * onNewRequestListArrived, and error shows the empty view when nothing is listed.
 * onCreateContentView must run first, because it fills the lateinit binding that every later step
 * reads.
 */
package com.daltavia.ui.friend

import com.daltavia.view.common.RefreshLayout
import refreshlistener.OnLoadMoreListener
import refreshlistener.OnRefreshListener
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import relation.RelationshipAdapter
import app.message.viewmodel.RelationsViewModel
import com.daltavia.ui.base.BaseFragment
import com.daltavia.ui.me.bean.FollowMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.activity.FriendsActivity
import com.daltavia.ui.message.bean.NewFriendRequestList
import java.io.IOException
import me.daltavia.R
import density.DensityUtils
import util.NetworkUtils
import ui.binding.RefreshTitleBinding

class NewFriendListFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
    private lateinit var binding: RefreshTitleBinding
    private val mViewModel: RelationsViewModel by lazy {
        ViewModelProvider(this)[RelationsViewModel::class.java]
    }
    /**
     * Next page index to request; onRefresh resets it to 0, and each page that arrives non-empty
     * raises it by one.
     */
    private var mCurrentPage = 0

    companion object {
        const val TAG = "NewFriendListFragment"

        /**
         * Returns true whenever a fragment with TAG exists, even if commit throws, because the
         * exception is swallowed.
         */
        fun removeFragment(activity: FriendsActivity): Boolean {
            val fragmentManager = activity.supportFragmentManager
            val fragment =
                fragmentManager.findFragmentByTag(TAG)

            if (fragment != null) {
                try {
                    fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commit()
                } catch (e: Exception) {
                }
                return true
            }
            return false
        }

        fun addFragment(activity: FriendsActivity) {
            val fragment = NewFriendListFragment()
            fragment.arguments = activity.intent.extras

            try {
                // Adds the fragment over android.R.id.content and pushes it onto the back stack
                // under TAG, so Back pops the overlay; the activity's intent extras become its
                // arguments.
                activity.supportFragmentManager
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(
                        android.R.id.content,
                        fragment,
                        TAG
                    )
                    .addToBackStack(TAG)
                    .commit()
            } catch (e: Exception) {
            }
        }
    }
    private fun onInflateEmptyErrorView(throwable: Throwable?){

        // Only an IOException gets the load-failed text; any other error, or null, shows the empty
        // view with a blank message.
        val message = if (throwable is IOException) {
            getString(R.string.space_fragment_load_failed)
        } else {
            ""
        }

        showEmptyDataView(true, message)
    }

    private fun onNewRequestListArrived(data: NewFriendRequestList) {
        if (data.member_list.isNotEmpty()) {
            mCurrentPage++
        }

        binding.recyclerView.adapter?.let { adapter ->
            if (adapter is RelationshipAdapter) {
                // Drops nulls and items equal to ones already shown before calling updateList;
                // e.g. a page of A,B while A is listed hands over only B. The empty view then
                // follows the adapter's contents, not the incoming page.
                val exist = adapter.items.toSet()
                val haveNot = data.member_list.filter { item -> item != null && !exist.contains(item) }
                adapter.updateList(haveNot)
                showEmptyDataView(adapter.items.isEmpty(), "")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(Color.WHITE)
        // The empty click listener makes the root clickable, so touches do not fall through to the
        // views beneath this overlay.
        view.setOnClickListener { }
        binding.titleBar.setMiddleTitle("新的好友").leftImg.setOnClickListener {
            activity?.onBackPressed()
        }


        // 空白页
        addEmptyDataView(binding.refreshLayout, DensityUtils.dp2px(60))
        // Tapping the empty view runs autoRefresh, which reaches onRefresh just like a pull.
        getEmptyDataView()?.setOnClickListener {
            binding.uiKitRefreshLayout.autoRefresh()
        }

        binding.uiKitRefreshLayout.setOnRefreshListener(this)
        binding.uiKitRefreshLayout.setOnLoadMoreListener(this)
        binding.recyclerView.adapter =
            NewFriendAdapter(binding.uiKitRefreshLayout.context, object : FriendActionListener() {
                override fun onAvatarClick(member: V2Member) {
                }

                // Does nothing while offline; otherwise marks the in-range row as followed and
                // rebinds it, so its button shows the agreed label. The bare return exits the
                // whole callback when the adapter is not a NewFriendAdapter.
                override fun onFollowChanged(isFollow: Boolean, position: Int) {
                    context?.let { ctx ->
                        if (!NetworkUtils.isNetworkAvailable(ctx)) {
                            return@let
                        }
                        val adapter = (binding.recyclerView.adapter as? NewFriendAdapter) ?: return
                        val items = adapter.items
                        if (position < items.size) {
                            (items[position] as? FollowMember)?.is_follow  = true
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            })

        mViewModel.loading.observe(viewLifecycleOwner) {
            if (!it) {
                // Any finished load, success or failure, ends both the refresh and load-more
                // animations.
                binding.uiKitRefreshLayout.stopRefreshAndLoadMore()
            }
        }

        mViewModel.loadPage(mCurrentPage)

        mViewModel.requestList.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                onNewRequestListArrived(data)
            }
        }

        mViewModel.error.observe(viewLifecycleOwner) {
            val count = binding.recyclerView.adapter?.itemCount ?: 0
            // When rows are already shown, a failed load leaves them in place instead of showing
            // the error view.
            if (count <= 0) {
                onInflateEmptyErrorView(it)
            }
        }
    }

    override fun initDataAndView() = Unit
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = RefreshTitleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadPage(mCurrentPage)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Ignores a refresh while a load is running, so two page-0 requests cannot overlap.
        if (mViewModel.loading.value == true){
            return
        }

        mCurrentPage = 0
        mViewModel.loadPage(mCurrentPage)
    }
}
