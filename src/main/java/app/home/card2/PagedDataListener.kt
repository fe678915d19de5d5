/*
 * Callbacks through which a paged view reports item changes, insertions, removals and scroll
 * progress, and asks whether it may load more.
 */
package app.home.card2

interface PagedDataListener {

    // 当前item变更时
    fun onItemChanged(data: Any?, nextData: Any?)

    fun onItemInserted(data: Any?, nextData: Any?)

    fun onItemRemoved(count: Int)

    // 更新滑动页信息
    fun onScroll(scrollProgressPercent: Float, scrollY: Float)

    // 是否允许加载更多
    fun canLoadMore(): Boolean

}
