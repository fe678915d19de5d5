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
import zj.ActionLog
import com.daltavia.ui.base.PagedListLoader

class VisitorRecordActivity : FragmentActivity() {
    private val visitors = ArrayList<LikedMeMember>()
    private lateinit var adapter: LikedMeAdapter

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
        PagedListLoader(this, list, { ApiResultHandler.getAppealService().getRecentVisitorsPage(it) }) { page, members ->
            if (page == 1) visitors.clear()
            visitors.addAll(members)
            adapter.notifyChange()
            requireViewById<View>(R.id.visitor_record_empty).visibility = if (visitors.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
