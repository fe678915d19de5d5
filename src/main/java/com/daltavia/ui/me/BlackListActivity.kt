/*
 * The blacklist screen (route /settings/blacklist): lists the members the user has blocked (GET
 * v3/relations/blocks, page by page as the list is scrolled to its end); "移除" on a row lifts the
 * block (BlockManager, POST v3/relations/block with remove_black) and drops the row once the server
 * has taken it.
 */
package com.daltavia.ui.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import app.network2.DataCallback
import block.BlockManager
import com.daltavia.model.net.ApiResult
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.ui.me.bean.FollowMember
import image.ImageLoader
import me.daltavia.R
import com.daltavia.ui.base.PagedListLoader

/**
 * Keeps the blocked members in one list that both the page loader and the adapter read, so every
 * change to members has to be followed by refresh for the rows to match.
 */
class BlackListActivity : AppCompatActivity() {
    private val members = ArrayList<FollowMember>()
    private val adapter = BlackListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_black_list)
        val list = requireViewById<RecyclerView>(R.id.black_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The loader hands back each page with its number; page 1 clears members first, so a
        // reload replaces the list instead of doubling it. For example, page 1 with 20 members and
        // then page 2 with 20 more gives 40 rows.
        PagedListLoader(this, list, { ApiResultHandler.getAppealService().getBlockedMembers(it) }) { page, items ->
            if (page == 1) members.clear()
            members.addAll(items)
            refresh()
        }
    }

    /**
     * Redraws every row and shows the empty placeholder only while members holds nothing, so
     * removing the last blocked member swaps the list for the placeholder.
     */
    private fun refresh() {
        adapter.notifyDataSetChanged()
        requireViewById<View>(R.id.black_list_empty).visibility = if (members.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun removeBlock(item: FollowMember) {
        // The row is dropped only in onSuccess, so a failed request leaves the list unchanged.
        BlockManager(this).operate(BlockManager.BlockType.REMOVE_BLACK, item.member?.id, object : DataCallback<ApiResult> {
            override fun onSuccess(t: ApiResult) {
                // The list and adapter are changed on the main thread.
                runOnUiThread {
                    // Removes the object captured when the row was bound, not a position that
                    // earlier removals could have shifted.
                    members.remove(item)
                    refresh()
                }
            }

            override fun onError(error: String) {
                // Shows the error text that came back, or the fixed fallback when that text is
                // empty.
                ToastUtil.showSingleToast(error.ifEmpty { "移除失败" })
            }
        })
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    private inner class BlackListAdapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = members.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_black_list, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = members[position]
            ImageLoader.loadImage(holder.itemView.requireViewById<ImageView>(R.id.black_avatar), item.member?.avatar_url, true)
            holder.itemView.requireViewById<TextView>(R.id.black_nickname).text = item.member?.nickname.orEmpty()
            // Each bind sets a new listener on a recycled row, so a tap always acts on the member
            // the row shows now.
            holder.itemView.requireViewById<View>(R.id.black_remove).setOnClickListener { removeBlock(item) }
        }
    }
}
