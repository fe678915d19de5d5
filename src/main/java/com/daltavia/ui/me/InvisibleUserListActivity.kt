/*
 * The invisibility page (隐身管理) that the me tab opens for a member whose invisible privilege is
 * active: the members the user stays invisible to (HideSelfApi.hideSelfList, page by page as the
 * list is scrolled to its end); "取消隐身" on a row ends it (hideSelfDel, as the member page's
 * invisible button does) and drops the row once the server has taken it.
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
import app.network3.NetworkManager
import app.share2.ApiResultCode
import callback.BaseResponseCallback
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.me.bean.FollowMember
import com.daltavia.ui.member_detail.HideSelfApi
import image.ImageLoader
import me.daltavia.R
import toast.ToastUtil
import com.daltavia.ui.base.PagedListLoader

/**
 * Holds the members the user stays invisible to in one list that the page loader, the adapter and
 * the cancel action all change. Each change ends with refresh.
 */
class InvisibleUserListActivity : AppCompatActivity() {
    private val members = ArrayList<FollowMember>()
    private val adapter = InvisibleAdapter()
    /**
     * The service is created on first use, which happens when the loader asks for page 1 in
     * onCreate. The same instance is then used for the cancel calls.
     */
    private val api by lazy { NetworkManager.createService(HideSelfApi::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invisible_user_list)
        val list = requireViewById<RecyclerView>(R.id.invisible_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Page 1 clears the list before adding its items, so a reload replaces the rows; later
        // pages are appended to the end.
        PagedListLoader(this, list, { api.hideSelfList(it) }) { page, items ->
            if (page == 1) members.clear()
            members.addAll(items)
            refresh()
        }
    }

    /**
     * Redraws all rows and shows the empty placeholder only when no members remain.
     */
    private fun refresh() {
        adapter.notifyDataSetChanged()
        requireViewById<View>(R.id.invisible_list_empty).visibility = if (members.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun cancelInvisible(item: FollowMember) {
        // A row whose member or member id is null sends no request. The row is removed only when
        // the response code equals the success code; any other code leaves it in the list.
        api.hideSelfDel(item.member?.id ?: return).enqueue(object : BaseResponseCallback<ApiResult, Any>(this) {
            override fun onIResult(body: ApiResult?, result: ApiResult?, code: Int): Boolean {
                if (code == ApiResultCode.SUCCESS_CODE.code) {
                    // The list and adapter are changed on the main thread, removing the captured
                    // item rather than a position.
                    runOnUiThread {
                        members.remove(item)
                        refresh()
                    }
                    ToastUtil.showToast("取消隐身成功")
                }
                // The result of onIResult is false on both the success path and every other code.
                return false
            }
        })
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    private inner class InvisibleAdapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = members.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_invisible_user, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = members[position]
            ImageLoader.loadImage(holder.itemView.requireViewById<ImageView>(R.id.invisible_avatar), item.member?.avatar_url, true)
            holder.itemView.requireViewById<TextView>(R.id.invisible_nickname).text = item.member?.nickname.orEmpty()
            // The listener is bound to the member this row shows now, so a recycled row never
            // cancels the invisibility of a member it used to show.
            holder.itemView.requireViewById<View>(R.id.invisible_cancel).setOnClickListener { cancelInvisible(item) }
        }
    }
}
