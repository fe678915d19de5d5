/*
 * Loads a list page by page for the list pages (blacklist, invisibility, recent visitors): the first
 * page at once, the next one each time the list is scrolled to its end, until a page comes back
 * empty. A page that arrives goes to onPage on the main thread; a failed request shows its toast.
 */
package com.daltavia.ui.base

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PagedListLoader<T>(
    private val activity: Activity,
    list: RecyclerView,
    private val request: (page: Int) -> Call<List<T>>,
    private val onPage: (page: Int, items: List<T>) -> Unit,
) {
    private var nextPage = 1
    private var loading = false
    private var hasMore = true

    init {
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
        request(page).enqueue(object : Callback<List<T>> {
            override fun onResponse(call: Call<List<T>>, response: Response<List<T>>) {
                activity.runOnUiThread {
                    loading = false
                    val body = response.body()
                    if (!response.isSuccessful || body == null) {
                        ApiResultHandler.showExceptionToast(activity, "请求失败", Exception("HTTP ${response.code()}"))
                        return@runOnUiThread
                    }
                    hasMore = body.isNotEmpty()
                    nextPage = page + 1
                    onPage(page, body)
                }
            }

            override fun onFailure(call: Call<List<T>>, t: Throwable) {
                activity.runOnUiThread { loading = false }
                ApiResultHandler.showExceptionToast(activity, "请求失败", t)
            }
        })
    }
}
