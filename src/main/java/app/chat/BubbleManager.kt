/*
 * Fetches chat-bubble styling for two members and fills a BubbleControlData with each member's
 * side. It then waits for the bubble background images to download before returning the result.
 * setSearchId stores the two ids and suspends in fetchBubbleInfo until BubbleListCallback resumes
 * with the server list. It then suspends in loadBubbleControlData until BubblePreloadListener has
 * counted every download or seen an error. preloadBubbleUrls and loadBubbleListFromServer start
 * image downloads without waiting for the result.
 */
package app.chat

import android.graphics.Color
import app.api.ApiResultHandler
import app.configuration.DownloadUtil
import com.daltavia.ui.me.bean.MsgBubbleInfoData
import com.daltavia.ui.message.bean.BubbleControlData
import downloader.DownloadTask
import java.io.File
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref
import queue.runOnBackground
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback

/**
 * 聊天气泡管理类，处理聊天气泡框等资源下载
 *
 */
class BubbleManager() {

    private val TAG = BubbleManager::class.java.simpleName
    /**
     * Both ids are set only by setSearchId, and loadBubbleControlData compares each item's
     * member_id with them to choose which side of the result to fill.
     */
    private var otherMemberId: String? = null
    private var selfMemberId: String? = null


    /**
     * Builds the result from the list at once. It then suspends until the downloads it starts
     * resume the continuation: with the filled data when all complete, or with null on the first
     * error.
     */
    private suspend fun loadBubbleControlData(mList: List<MsgBubbleInfoData>): BubbleControlData? {
        return suspendCancellableCoroutine { continuation ->
            val delayLoadList: MutableList<String> = java.util.ArrayList<String>()
            // loadList and delayLoadList receive the same URLs. The first is what downloadFiles
            // fetches; the second is the pending list whose size BubblePreloadListener counts
            // completions against.
            val loadList: MutableList<String> = java.util.ArrayList<String>()
            val toPath: MutableList<String> = java.util.ArrayList<String>()
            val fileTypeList: MutableList<String> = java.util.ArrayList<String>()
            val mBubbleControlData = BubbleControlData()

            for (item in mList) {
                if (item.member_id == selfMemberId) {
                    mBubbleControlData.selfBubleUrl = item.send_bg_url
                    mBubbleControlData.selfWreathUrl = item.decorate
                    mBubbleControlData.selfWreathSvgaName = item.svga_name
                    mBubbleControlData.selfMedalSuitName = item.medal_suit
                    // Color.parseColor throws on text it cannot parse, so it is reached only after
                    // checkIsValidColor accepts item.color. Otherwise the text color keeps its
                    // default.
                    if (mBubbleControlData.checkIsValidColor(item.color)) {
                        mBubbleControlData.selfMsgTextColor = Color.parseColor(item.color!!)
                    }

                    // A null send_bg_url adds nothing to either list, so there is no download to
                    // wait for on that side.
                    item.send_bg_url?.let { loadList.add(it) }
                    item.send_bg_url?.let { delayLoadList.add(it) }
                } else if (item.member_id == otherMemberId) {
                    mBubbleControlData.otherBubleUrl = item.receive_bg_url
                    mBubbleControlData.otherWreathUrl = item.decorate
                    mBubbleControlData.otherWreathSvgaName = item.svga_name
                    mBubbleControlData.otherMedalSuitName = item.medal_suit
                    if (mBubbleControlData.checkIsValidColor(item.color)) {
                        mBubbleControlData.otherMsgTextColor = Color.parseColor(item.color!!)
                    }
                    item.receive_bg_url?.let { loadList.add(it) }
                    item.receive_bg_url?.let { delayLoadList.add(it) }
                }
                toPath.add(DownloadUtil.bubblePath)
                fileTypeList.add(DownloadUtil.fileTypePng)
            }

            // With no URL to fetch, this resumes at once with the parsed data and returns, so
            // downloadFiles is never called.
            if (loadList.isEmpty()) {
                continuation.resume(mBubbleControlData)
                return@suspendCancellableCoroutine
            }

            val counter = Ref.IntRef()
            val listener = BubblePreloadListener(
                counter = counter,
                pendingUrls = delayLoadList,
                continuation = continuation,
                bubbleResult = mBubbleControlData
            )
            DownloadUtil.downloadFiles(loadList, toPath, delayLoadList,
                fileTypeList, listener)
        }
    }




    /**
     * Walks the list twice in one loop: indexes below size take send_bg_url, and the rest take
     * receive_bg_url of the same item. For 3 items, indexes 0–2 read the send URLs of items 0–2,
     * and indexes 3–5 map back to items 0–2 for their receive URLs. An empty list runs no
     * iterations.
     */
    fun preloadBubbleUrls(body: ArrayList<MsgBubbleInfoData>) {

        val downloadList = mutableListOf<String>()
        val delayLoadList = mutableListOf<String>()
        val toPath = mutableListOf<String>()
        val fileTypeList = mutableListOf<String>()

        body.run {
            // 前一半下载发送气泡，后一半下载接收气泡
            for (index in 0 until size * 2) {
                val listIndex = index % size
                if (index >= size) {
                    body[listIndex].let {
                        it.receive_bg_url?.let { it1 -> downloadList.add(it1) }
                        it.receive_bg_url?.let { it1 -> delayLoadList.add(it1) }
                    }
                } else {
                    body[listIndex].let {
                        it.send_bg_url?.let { it1 -> downloadList.add(it1) }
                        it.send_bg_url?.let { it1 -> delayLoadList.add(it1) }
                    }
                }
                toPath.add(DownloadUtil.bubblePath)
                fileTypeList.add(DownloadUtil.fileTypePng)
            }
        }

        // NoOpPreloadListener ignores completion, so this call neither waits for nor reports any
        // download.
        DownloadUtil.downloadFiles(downloadList, toPath, delayLoadList, fileTypeList, NoOpPreloadListener())
    }

    /** 预加载回调，不处理下载结果 */
    private class NoOpPreloadListener : DownloadUtil.CallbackAdapter() {

        override fun onCompleted(task: DownloadTask?, url: String?, file: File) {
        }
    }

    /**
     * Suspends until BubbleListCallback resumes with the list for the given ids. It resumes with
     * null when the response is rejected, empty or fails.
     */
    private suspend fun fetchBubbleInfo(ids: ArrayList<String>): List<MsgBubbleInfoData>? {

        return suspendCancellableCoroutine { continuation ->
            val call = ApiResultHandler.getAppealService().getChatSkins(ids)

            call.enqueue(BubbleListCallback(continuation))

            continuation.invokeOnCancellation(CancelOnErrorFunction(call))
        }
    }

    /**
     * Requests the full bubble list. When response?.isSuccessful is true and the list is not empty, it
     * preloads the images through runOnBackground; failures are ignored.
     */
    private fun loadBubbleListFromServer() {
        val mBubbleApi = ApiResultHandler.getAppealService().msgBubbleSkins
        mBubbleApi.enqueue(object : Callback<ArrayList<MsgBubbleInfoData>> {
            override fun onResponse(call: Call<ArrayList<MsgBubbleInfoData>>, response: Response<ArrayList<MsgBubbleInfoData>>?) {
                if (response?.isSuccessful == true) {
                    val dataList = response.body()
                    if (dataList.isNullOrEmpty()) {
                        return
                    }
                    runOnBackground {
                        preloadBubbleUrls(dataList)
                    }
                }
            }
            override fun onFailure(call: Call<ArrayList<MsgBubbleInfoData>>, t: Throwable) {
            }
        })
    }

    /**
     * Both ids go into the fields before fetching, because loadBubbleControlData matches on them
     * later. Neither may be null, since the !! calls throw NullPointerException.
     */
    suspend fun setSearchId(selfId: String?, otherId: String?): BubbleControlData? {
        val mIds = java.util.ArrayList<String>()
        selfMemberId = selfId
        otherMemberId = otherId
        mIds.add(selfId!!)
        mIds.add(otherMemberId!!)
        var bubbleData = fetchBubbleInfo(mIds)
        return bubbleData?.let { loadBubbleControlData(it) }
    }

    /**
     * Resumes the waiting loader once completions equal pendingUrls.size. With two pending URLs,
     * the second onCompleted resumes with bubbleResult. Any single onError resumes with null
     * instead.
     */
    private class BubblePreloadListener(
        private val counter: Ref.IntRef,
        private val pendingUrls: MutableList<String>,
        private val continuation: CancellableContinuation<BubbleControlData?>,
        private val bubbleResult: BubbleControlData
    ) : DownloadUtil.CallbackAdapter() {

        override fun onCompleted(task: DownloadTask?, url: String?, file: File) {
            counter.element++
            if (counter.element == pendingUrls.size && continuation.isActive) {
                continuation.resume(bubbleResult)
            }
        }

        override fun onError(task: DownloadTask?, url: String?, code: Int, e: Throwable?) {
            if (continuation.isActive) continuation.resume(null)
        }
    }

    private class BubbleListCallback(
        private val continuation: CancellableContinuation<List<MsgBubbleInfoData>?>
    ) : Callback<ArrayList<MsgBubbleInfoData>> {

        override fun onResponse(
            call: Call<ArrayList<MsgBubbleInfoData>>,
            response: Response<ArrayList<MsgBubbleInfoData>>?
        ) {
            // An empty or null list is treated like a rejected response, so callers get null
            // rather than an empty list.
            if (response?.isSuccessful == true && !response.body().isNullOrEmpty()) {
                continuation.resume(response.body())
            } else {
                continuation.resume(null)
            }
        }

        override fun onFailure(call: Call<ArrayList<MsgBubbleInfoData>>, t: Throwable) {
            continuation.resume(null)
        }
    }

    /** 协程取消时取消挂起中的请求 */
    private class CancelOnErrorFunction(
        private val call: Call<ArrayList<MsgBubbleInfoData>>
    ) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            call.cancel()
        }
    }

}
