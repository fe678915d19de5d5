/*
 * Collects the page lists of one preload batch and turns them into a single list for the view.
 * onNext keeps at most loadPageCounts lists in pages, and uses any later list only to set hasMore.
 * onComplete removes overlaps between neighbouring pages and with the carried-over room, and drops
 * rooms shown in the previous batch. When more pages exist and the count is odd, it holds back the
 * last room. onComplete and onError both reset the presenter's currentPage to 0 and canLoadMore to
 * true.
 */
package app.home.presenter

import app.api.ApiResultHandler
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.utils.VestAppUtils
import comparator.RoomComparator
import app.delegate.ActivityStateChecker
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections
import toast.ToastUtil

class VideoRoomPageObserver(
    private val pages: ArrayList<MutableList<VideoRoom>>,
    private val loadPageCounts: Int,
    private val category: String,
    private val currentPage: Ref.IntRef,
    private val presenter: VideoRoomListPresenter,
    private val startPage: Int
) : Observer<ArrayList<VideoRoom>> {
    /**
     * This is set only when a list beyond loadPageCounts arrives. If it stays false, no room is
     * held back.
     */
    private var hasMore: Boolean = false

    override fun onComplete() {
        presenter.currentPage = 0
        presenter.canLoadMore = true
        presenter.getView().setRefreshed()
        for (i in startPage..startPage + loadPageCounts - 1) {
        }
        // 有重复则进行去重
        removeDuplicatePages()
        val rooms = mergeRooms()
        presenter.videoRooms.clear()
        rooms.removeAll(presenter.preloadRooms)
        // This keeps the count sent to the view even. Example: 7 merged rooms with hasMore true
        // send 6, and the 7th is stored to lead the next batch.
        if (hasMore && rooms.isNotEmpty() && rooms.size % 2 == 1) {
            presenter.videoRooms.add(rooms[rooms.size - 1])
            rooms.removeAt(rooms.size - 1)
        }
        // The element started at startPage and grew by one for each non-empty page. Example: start
        // 3 with two non-empty pages gives 5.
        presenter.getView().loadVideoRoomsWithPreLoad(rooms, category, currentPage.element)
        presenter.preloadRooms.clear()
        presenter.preloadRooms.addAll(rooms)
    }

    override fun onError(e: Throwable) {
        presenter.currentPage = 0
        ToastUtil.show(
            ApiResultHandler.getErrorText(
                ActivityStateChecker.getAppContext(), "请求失败；", e
            )
        )
        presenter.canLoadMore = true
        presenter.getView().setRefreshed()
    }

    override fun onNext(t: ArrayList<VideoRoom>) {
        if (pages.size < loadPageCounts) {
            // In review mode a list adds at most one room, adds nothing for other categories, and
            // never advances currentPage.
            if (VestAppUtils.instance.isReviewNotOppo()) {
                if (category == "all" || "reception" == category) {
                    val roomSortList =
                        t.filter {
                            it.mode == 0
                        } as? ArrayList
                    if (roomSortList != null && !roomSortList.isEmpty()) {
                        // 只保留一个 mode 为 0 的房间
                        pages.add(
                            mutableListOf(
                                Collections.min(
                                    roomSortList,
                                    RoomComparator.INSTANCE
                                ) as VideoRoom
                            )
                        )
                    }
                }
            } else {
                pages.add(t)
            }
            if (t.isNotEmpty() && !VestAppUtils.instance.isReviewNotOppo()) {
                currentPage.element++
            }
        } else {
            hasMore = t.isNotEmpty()
        }
    }

    override fun onSubscribe(d: Disposable) {
    }

    private fun removeDuplicatePages() {
        // Walks from the last page back to the first, so each page is compared with its
        // predecessor before that predecessor is itself trimmed. Only neighbouring pages are
        // compared, so a room repeated two pages apart stays.
        var j = startPage + loadPageCounts - 1
        while (j >= startPage) {
            val index = j - startPage
            if (index > 0) {
                // 后一页去前一页重复的数据
                pages[index].removeAll(pages[index - 1])
            } else {
                // 第一页去VideoRooms里头的数据
                pages.getOrNull(index)
                    ?.removeAll(presenter.videoRooms)
            }
            j--
        }
    }

    private fun mergeRooms(): ArrayList<VideoRoom> {
        val rooms = ArrayList<VideoRoom>()
        // The carried-over room comes first, followed by the pages in the order they arrived.
        rooms.addAll(presenter.videoRooms)
        for (page in pages) {
            rooms.addAll(page)
        }
        return rooms
    }
}
