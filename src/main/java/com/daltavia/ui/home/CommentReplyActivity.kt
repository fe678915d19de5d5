/*
 * The member's interaction notices (replies and likes on their moments): route
 * /message/reply_notification, opened from the home and moment tabs and from the reply push.
 * Pages come from getChatNotifications, the last notice's id being the cursor of the next page,
 * which loads when the list is scrolled to its end. A tap on a notice opens its moment.
 */
package com.daltavia.ui.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.ui.home.bean.ReplyNotification
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router

class CommentReplyActivity : AppCompatActivity() {

    /**
     * All loaded pages accumulate here in order. The adapter reads this list directly, so every
     * append must be followed by a notify call.
     */
    private val notices = ArrayList<ReplyNotification>()
    private val adapter = NoticeAdapter()
    /**
     * loading blocks a second request while one is in flight, since scroll events arrive many
     * times at the bottom. hasMore ends paging once a page comes back empty.
     */
    private var loading = false
    private var hasMore = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_screens_comment_reply)
        requireViewById<View>(R.id.comment_reply_back).setOnClickListener { finish() }
        val list = requireViewById<RecyclerView>(R.id.comment_reply_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This fires only on a downward scroll that has reached the end, where
                // canScrollVertically(1) is false.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadPage()
            }
        })
        // The first request runs with an empty list, so its cursor is null.
        loadPage()
    }

    private fun loadPage() {
        if (loading || !hasMore) return
        loading = true
        // The cursor is the id of the last notice already loaded. For example, after twenty
        // notices, the twentieth notice's id requests what follows it.
        ApiResultHandler.getAppealService().getChatNotifications(notices.lastOrNull()?.id)
            .enqueue(object : Callback<List<ReplyNotification>> {
                override fun onResponse(call: Call<List<ReplyNotification>>, response: Response<List<ReplyNotification>>) {
                    // loading is reset before the finishing check, so the flag is cleared even
                    // when the result is discarded.
                    loading = false
                    if (isFinishing) return
                    val page = response.body().orEmpty()
                    // An error response has no body, so orEmpty turns it into an empty page. That
                    // sets hasMore to false, and this screen stops paging, just as it does after a
                    // real empty page.
                    hasMore = response.isSuccessful && page.isNotEmpty()
                    val start = notices.size
                    notices.addAll(page)
                    // This inserts only the new range. For example, with 20 notices held and 10
                    // arriving, positions 20 to 29 are added. An empty page notifies nothing.
                    adapter.notifyItemRangeInserted(start, page.size)
                    showEmpty()
                }

                override fun onFailure(call: Call<List<ReplyNotification>>, t: Throwable) {
                    loading = false
                    // A network failure leaves hasMore unchanged, so the next scroll to the end
                    // retries the same cursor.
                    if (!isFinishing) showEmpty()
                }
            })
    }

    private fun showEmpty() {
        // The empty notice shows only while nothing at all has loaded. It updates after every
        // reply or failure, including the first.
        requireViewById<View>(R.id.comment_reply_empty).visibility = if (notices.isEmpty()) View.VISIBLE else View.GONE
    }

    private inner class NoticeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            val text = TextView(parent.context).apply {
                setPadding(padding, padding, padding, padding)
                textSize = 15f
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Each row is a bare TextView, which onBindViewHolder relies on when it casts
            // itemView.
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun getItemCount(): Int = notices.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The row shows the nickname, a full-width colon, the content and, on a new line, the
            // time. Any missing field shows as blank.
            val notice = notices[position]
            (holder.itemView as TextView).text = "${notice.nickname.orEmpty()}：${notice.content.orEmpty()}\n${notice.created_at.orEmpty()}"
            holder.itemView.setOnClickListener {
                val momentId = notice.moment_id
                // A notice without a moment id ignores taps. Otherwise the detail route gets a
                // Moment carrying only that id.
                if (!momentId.isNullOrEmpty()) {
                    Router.build("/moment/detail").put("moment", Moment().apply { moment_id = momentId }).navigate()
                }
            }
        }
    }
}
