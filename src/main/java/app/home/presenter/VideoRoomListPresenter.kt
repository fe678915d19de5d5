/*
 * Loads home-screen video rooms either one page at a time through loadVideoRoomList or several
 * pages at once through preloadVideoRooms, and also loads the moment banner. The preload path
 * passes its requests to VideoRoomPageObserver. That observer changes this presenter's
 * currentPage, canLoadMore, videoRooms and preloadRooms to remove duplicates and carry one room
 * over to the next batch. When VestAppUtils.instance.isReviewNotOppo() is true, both paths reduce the
 * "all" and "reception" categories to a single mode-0 room and show nothing for other categories.
 */
package app.home.presenter

import app.api.ApiResultHandler
import callback.async
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.daltavia.model.config.BannerModel
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.utils.VestAppUtils
import comparator.RoomComparator
import app.delegate.ActivityStateChecker
import kotlin.jvm.internal.Ref
import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections
import live.syrivel.OutsideRoomVideoManager
import toast.ToastUtil

class VideoRoomListPresenter(view: VideoRoomListView) {

    /**
     * This is the page last requested by preloadVideoRooms, with 0 meaning none. The observer
     * resets it to 0 after every batch, so a repeated request for the same page is ignored only
     * while a batch is in flight.
     */
    internal var currentPage = 0
    /**
     * Rooms shown in the previous preload batch. They are removed from the next merged list so
     * they do not appear twice.
     */
    internal var preloadRooms: ArrayList<VideoRoom> = ArrayList()
    internal var canLoadMore = true
    private val view = view
    /**
     * Holds the room held back from an odd-sized batch. The observer puts it at the front of the
     * next batch.
     */
    internal val videoRooms: ArrayList<VideoRoom> = ArrayList()

    fun loadMomentBanner() {
        ApiResultHandler.getAppealService().getBanners()
            .async {
                onResponse { _, response ->
                    if (response.isSuccessful) {
                        // A body that is not a List becomes null, and the view is then not called.
                        val list = response.body() as? List<BannerModel>
                        list?.let {
                            view.loadMomentBanner(it)
                        }
                    }
                }
            }
    }

    /**
     * The currentPage parameter shadows the field and is only sent in the request. This path never
     * changes the field.
     */
    fun loadVideoRoomList(currentPage: Int, category: String, showLoading: Boolean) {
        OutsideRoomVideoManager.hideLiveVideo()
        // The outside-room video is hidden even when this early return skips the request.
        if (!canLoadMore) return

        if (showLoading) {
            view.showLoading()
        }

        ApiResultHandler.getAppealService().getVideoRoomHomeList(
            currentPage,
            category,
            ArrayList(),
            getCategoryFilters(category)
        ).async {
            // Every response, successful or not, sets canLoadMore and ends the refresh before the
            // body is read.
            onResponse { _, response ->
                canLoadMore = true
                view.setRefreshed()

                if (response.isSuccessful) {
                    val list = response.body() as? List<VideoRoom>
                    if (VestAppUtils.instance.isReviewNotOppo()) {
                        if (category == "all" || "reception" == category) {
                            // Example: rooms with modes [1, 0, 0] pass their two mode-0 rooms with
                            // RoomComparator to Collections.min, and the single room it returns is
                            // shown.
                            val roomSortList = list?.filter {
                                it.mode == 0
                            } as? ArrayList
                            if (roomSortList != null && !roomSortList.isEmpty()) {
                                // 只展示一个 mode 为 0 的房间
                                view.loadVideoRooms(
                                    mutableListOf(
                                        Collections.min(
                                            roomSortList,
                                            RoomComparator.INSTANCE
                                        ) as VideoRoom
                                    ), category
                                )
                            } else {
                                view.loadVideoRooms(null, category)
                            }
                        } else {
                            view.loadVideoRooms(null, category)
                        }
                    } else {
                        view.loadVideoRooms(list, category)
                    }
                } else {
                    // A non-successful response empties the view's list. It then passes the
                    // response to requestWithoutRoom together with the endpoint path and the page
                    // and category that were requested.
                    view.loadVideoRooms(null, category)
                    ApiResultHandler.requestWithoutRoom(
                        ActivityStateChecker.getAppContext(), response, "/v3/video_rooms/home_list",
                        mapOf(
                            "page" to currentPage,
                            "category" to category
                        )
                    )
                }
            }

            // A failed request does the same reset as a response and also shows a toast built from
            // the throwable.
            onFailure { _, t ->
                canLoadMore = true
                view.setRefreshed()
                view.loadVideoRooms(null, category)
                ToastUtil.show(
                    ApiResultHandler.getErrorText(
                        ActivityStateChecker.getAppContext(), "请求失败；", t
                    )
                )
            }
        }
    }

    /**
     * Requests loadPageCounts consecutive pages starting at currentPage in one batch, and the page
     * after them, then hands the batch to VideoRoomPageObserver to merge.
     */
    fun preloadVideoRooms(
        currentPage: Int,
        category: String,
        loadPageCounts: Int,
        showLoading: Boolean
    ) {
        var loadPageCounts = loadPageCounts

        if (VestAppUtils.instance.isReviewNotOppo()) {
            // In review mode each batch fetches only one page.
            loadPageCounts = 1
        }

        // Page 1 starts a new list. Clearing the field first means the duplicate check below
        // cannot block it. Clearing videoRooms and preloadRooms stops the new batch being matched
        // against the old list.
        if (currentPage == 1) {
            this.currentPage = 0
            videoRooms.clear()
            preloadRooms.clear()
        }
        // A request for the page already in flight only ends the refresh. Example: calling
        // preloadVideoRooms(3, …) twice before the first batch completes makes the second call
        // return here.
        if (currentPage == this.currentPage) {
            view.setRefreshed()
            return
        }
        this.currentPage = currentPage

        var startPage: Int = currentPage
        // Example: with currentPage 3 and loadPageCounts 2, the calls array holds pages 3, 4 and 5
        // at indices 0 to 2; page 5 only tells the observer whether more pages exist. In review
        // mode no such page is asked for, so the batch's single room is never held back.
        val callCounts = if (VestAppUtils.instance.isReviewNotOppo()) loadPageCounts else loadPageCounts + 1
        val calls = arrayOfNulls<Observable<ArrayList<VideoRoom>>>(callCounts)
        val pages = ArrayList<MutableList<VideoRoom>>()

        for (i in startPage until startPage + callCounts) {
            calls[i - startPage] = ApiResultHandler.getAppealService().getVideoRoomHomeListAsync(
                i,
                category,
                ArrayList(),
                getCategoryFilters(category)
            )
        }

        Observable.concatArray(*calls.requireNoNulls())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
            .subscribe(
                VideoRoomPageObserver(
                    pages,
                    loadPageCounts,
                    category,
                    Ref.IntRef().apply { element = currentPage },
                    this,
                    startPage = currentPage
                )
            )
    }

    /**
     * Only the "all" category sends filters, and both the single-page and preload requests use
     * this same list.
     */
    fun getCategoryFilters(category: String): List<String> {
        return if ("all" == category) {
            LiveRoomUtils.instance.getAllCategoryFilters()
        } else {
            emptyList()
        }
    }

    /**
     * Exposed so VideoRoomPageObserver can reach the view.
     */
    fun getView(): VideoRoomListView {
        return view
    }
}
