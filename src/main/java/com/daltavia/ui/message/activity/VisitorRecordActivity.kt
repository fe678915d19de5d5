/*
 * The recent visitors screen, titled by its opener (extra conversation_title). It lists the members
 * who visited (GET v3/chats/recent_visitor, page by page as the list is scrolled to its end) through
 * LikedMeAdapter, whose row taps open the visitor's profile or live room; a tap on a row's VIP icon
 * opens the VIP purchase, attributed to the recent-visitor click.
 */
package com.daltavia.ui.message.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import app.route.JumpUtils
import com.daltavia.ui.me.bean.LikedMeMember
import com.daltavia.view.adapter.LikedMeListAdapter
import com.galtenix.msg.LikedMeAdapter
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import zj.ActionLog

class VisitorRecordActivity : FragmentActivity() {
    private val visitors = ArrayList<LikedMeMember>()
    private lateinit var adapter: LikedMeAdapter
    private var nextPage = 1
    private var loading = false
    private var hasMore = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visitor_record)
        val title = intent.getStringExtra("conversation_title") ?: "最近访客"
        this.title = title
        requireViewById<TextView>(R.id.visitor_record_title).text = title
        adapter = LikedMeAdapter(this, visitors, "page_recent_visitor")
        adapter.setLikedMeListAdapterItemClick(object : LikedMeListAdapter.LikedMeListAdapterItemClick {
            override fun onLikedMeListAdapterItemClick(likedMeMember: LikedMeMember) {}

            override fun onClickVipIcon(likedMeMember: LikedMeMember) {
                JumpUtils.gotoBuyVip(this@VisitorRecordActivity, ActionLog.ActionKey.CLICK_RECENT_VISITOR.value)
            }
        })
        val list = requireViewById<RecyclerView>(R.id.visitor_record_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) loadPage()
            }
        })
        loadPage()
    }

    private fun loadPage() {
        if (loading || !hasMore) return
        loading = true
        val page = nextPage
        ApiResultHandler.getAppealService().getRecentVisitorsPage(page).enqueue(object : Callback<List<LikedMeMember>> {
            override fun onResponse(call: Call<List<LikedMeMember>>, response: Response<List<LikedMeMember>>) {
                runOnUiThread {
                    loading = false
                    val members = response.body()
                    if (!response.isSuccessful || members == null) return@runOnUiThread
                    if (page == 1) visitors.clear()
                    visitors.addAll(members)
                    hasMore = members.isNotEmpty()
                    nextPage = page + 1
                    adapter.notifyChange()
                    requireViewById<View>(R.id.visitor_record_empty).visibility = if (visitors.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            override fun onFailure(call: Call<List<LikedMeMember>>, t: Throwable) {
                runOnUiThread { loading = false }
                ApiResultHandler.showExceptionToast(this@VisitorRecordActivity, "请求失败", t)
            }
        })
    }
}
