/*
 * Collects timestamps from a chat-detail screen's lifecycle in one process-wide object and reports
 * them as a single tracking event. Callers record raw times through the setters during the
 * screen's life, then call reportTimings. reportTimings turns most of the times into spans from
 * startTime and sends them as strings under "/msg/message/core". reset prepares the fields for the
 * next screen.
 */
package app.chat

import tracker.ActionTracker

/**
 * 聊天详情生命周期埋点
 */
object BubbleTraceStats {

    private val TAG = BubbleTraceStats::class.java.simpleName

    /**
     * Baseline subtracted from the view, create, resume and total times. If it is left at 0, those
     * spans are just the raw times.
     */
    private var startTime: Long = 0

    private var viewCreateTime: Long = 0

    private var onCreateTime: Long = 0

    private var onResumeTime: Long = 0

    private var bubbleRequestTime: Long = 0L
    private var bubbleSuccessTime: Long = 0L
    private var bubbleFailTime: Long = 0L

    private var bubbleLoadStart: Long = 0L
    private var firstDrawStart: Long = 0L
    private var measureStart: Long = 0L
    private var layoutStart: Long = 0L
    private var drawStart: Long = 0L
    private var viewHolderCreateTime: Long = 0
    private var viewHolderBindTime: Long = 0
    private var dataLoaded = false
    private var trackEnabled = true
    private var firstDrawDone = false
    private var firstMeasureTime: Long = 0
    private var firstDrawTime: Long = 0

    /**
     * Writes each value as a decimal string under a fixed key, replacing any value already held
     * under that key.
     */
    private fun fillTrackMap(
        viewCreate: Long,
        onCreate: Long,
        onResume: Long,
        bubbleSuccess: Long,
        bubbleFail: Long,
        viewHolderCreate: Long,
        viewHolderBind: Long,
        firstDraw: Long,
        firstMeasureLayout: Long,
        total: Long,
        track: HashMap<String, String>
    ) {
        track["onViewCreate"] = viewCreate.toString()
        track["onCreate"] = onCreate.toString()
        track["onResume"] = onResume.toString()
        track["bubbleSuccess"] = bubbleSuccess.toString()
        track["bubbleFail"] = bubbleFail.toString()
        track["viewHolderCreate"] = viewHolderCreate.toString()
        track["viewHolderBind"] = viewHolderBind.toString()
        track["firstDraw"] = firstDraw.toString()
        track["firstMeasureLayout"] = firstMeasureLayout.toString()
        track["total"] = total.toString()
    }

    fun reportTimings() {
        // Spans are plain differences in the setters' units: viewCreateTime 1500 with startTime
        // 1000 gives 500.
        val viewSpan = viewCreateTime - startTime
        val createSpan = onCreateTime - startTime
        val resumeSpan = onResumeTime - startTime
        // Bubble spans clamp at 0. A success or fail time earlier than the request, such as 0
        // against a request at 2000, reports 0 rather than -2000.
        val bubbleSuccessSpan = if (bubbleSuccessTime - bubbleRequestTime < 0) 0L else bubbleSuccessTime - bubbleRequestTime
        val bubbleFailSpan = if (bubbleFailTime - bubbleRequestTime < 0) 0L else bubbleFailTime - bubbleRequestTime
        // View holder values go out unchanged rather than relative to startTime, so callers must
        // pass durations.
        val viewHolderCreateSpan = viewHolderCreateTime
        val viewHolderBindSpan = viewHolderBindTime
        // 纳秒转毫秒
        val firstDrawSpan = firstDrawTime / 1000000
        val firstMeasureLayoutSpan = firstMeasureTime / 1000000
        val totalSpan = totalEndTime - startTime

        // The block's receiver is the map being sent, which fillTrackMap fills in place.
        ActionTracker.get().track("/msg/message/core") {
            fillTrackMap(
                viewSpan,
                createSpan,
                resumeSpan,
                bubbleSuccessSpan,
                bubbleFailSpan,
                viewHolderCreateSpan,
                viewHolderBindSpan,
                firstDrawSpan,
                firstMeasureLayoutSpan,
                totalSpan,
                this
            )
        }
    }


    /**
     * Clears the session fields and turns tracking back on. onCreateTime, onResumeTime and
     * totalEndTime keep their values until set again.
     */
    fun reset() {
        startTime = 0
        viewCreateTime = 0
        bubbleRequestTime = 0L
        bubbleSuccessTime = 0L
        bubbleFailTime = 0L
        bubbleLoadStart = 0L
        firstDrawStart = 0L
        measureStart = 0L
        layoutStart = 0L
        drawStart = 0L
        viewHolderCreateTime = 0
        viewHolderBindTime = 0
        dataLoaded = false
        trackEnabled = true
        firstDrawDone = false
        firstMeasureTime = 0
        firstDrawTime = 0
    }

    private var totalEndTime: Long = 0

    fun flush() {
    }

    fun isDataLoaded(): Boolean {
        return dataLoaded
    }

    fun isFirstDrawDone(): Boolean {
        return firstDrawDone
    }

    fun isTrackEnabled(): Boolean {
        return trackEnabled
    }

    fun getViewHolderCreateTime(): Long {
        return viewHolderCreateTime
    }

    fun getViewHolderBindTime(): Long {
        return viewHolderBindTime
    }

    fun setViewHolderCreateTime(viewHolderCreateTime: Long) {
        this.viewHolderCreateTime = viewHolderCreateTime
    }

    fun setViewHolderBindTime(viewHolderBindTime: Long) {
        this.viewHolderBindTime = viewHolderBindTime
    }

    fun setOnCreateTime(onCreateTime: Long) {
        this.onCreateTime = onCreateTime
    }

    fun setViewCreateTime(viewCreateTime: Long) {
        this.viewCreateTime = viewCreateTime
    }

    fun setDataLoaded(loaded: Boolean) {
        this.dataLoaded = loaded
    }

    fun setTrackEnabled(enabled: Boolean) {
        this.trackEnabled = enabled
    }

    fun setFirstDrawDone(done: Boolean) {
        this.firstDrawDone = done
    }

    /**
     * Expects nanoseconds, because reportTimings divides the value by 1,000,000; the same holds
     * for setFirstDrawTime.
     */
    fun setFirstMeasureTime(time: Long) {
        this.firstMeasureTime = time
    }

    fun setFirstDrawTime(time: Long) {
        this.firstDrawTime = time
    }

    fun setOnResumeTime(time: Long) {
        this.onResumeTime = time
    }

    fun setStartTime(time: Long) {
        this.startTime = time
    }

    fun setTotalEndTime(time: Long) {
        this.totalEndTime = time
    }

}
