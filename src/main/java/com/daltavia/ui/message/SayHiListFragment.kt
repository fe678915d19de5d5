/*
 * The list of members who said hi to me (opened in the fragment container by
 * JumpUtils.openSayHiList and hosted by SayHiCardListActivity): GET v3/relations/someone_say_hello,
 * page by page as the list is scrolled to its end, in LikedMeAdapter rows whose taps open the
 * member's profile (from "page_liked_me") or live room.
 */
package com.daltavia.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import com.daltavia.ui.me.bean.LikedMeMember
import com.daltavia.ui.me.bean.RequestMemberList
import com.galtenix.msg.LikedMeAdapter
import queue.runOnMainThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the list one page at a time and appends each page to the rows, which LikedMeAdapter draws;
 * the three fields below decide when the next page is requested.
 */
class SayHiListFragment : Fragment() {
    private val members = ArrayList<LikedMeMember>()
    private var adapter: LikedMeAdapter? = null
    /**
     * The page to ask for next, starting at 1, so the first load fetches page 1. It only moves
     * ahead after a successful response, so a failed page is asked for again on the next scroll to
     * the end.
     */
    private var nextPage = 1
    /**
     * Set while a request is in flight. onScrolled keeps firing at the bottom, and this flag keeps
     * those calls from sending the same page twice.
     */
    private var loading = false
    /**
     * Turns false at the first empty page and is never set back to true, so after that no more
     * requests are sent.
     */
    private var hasMore = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = LikedMeAdapter(inflater.context, members, "page_liked_me")
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SayHiListFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the list can't move further down, which
                    // also holds when the rows don't fill the view.
                    if (!recyclerView.canScrollVertically(1)) loadPage()
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetches page 1 here, because the scroll listener only runs once the list is scrolled.
        loadPage()
    }

    private fun loadPage() {
        if (loading || !hasMore) return
        loading = true
        val page = nextPage
        ApiResultHandler.getAppealService().getSomeoneSayHelloList(page).enqueue(object : Callback<RequestMemberList> {
            override fun onResponse(call: Call<RequestMemberList>, response: Response<RequestMemberList>) = runOnMainThread {
                loading = false
                val list = response.body()?.member_list
                // Once adapter is null after onDestroyView, a late response is dropped. loading
                // was already cleared above, so a later call can still load.
                if (!response.isSuccessful || list == null || adapter == null) return@runOnMainThread
                if (page == 1) members.clear()
                members.addAll(list)
                // Example: pages 1 and 2 bring rows and page 3 is empty, so hasMore becomes false
                // and nextPage becomes 4.
                hasMore = list.isNotEmpty()
                nextPage = page + 1
                adapter?.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<RequestMemberList>, t: Throwable) = runOnMainThread {
                loading = false
                ApiResultHandler.showExceptionToast(context, "请求失败", t)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter here is what makes responses that arrive after the view is gone get
        // skipped.
        adapter = null
    }
}
