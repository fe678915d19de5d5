/*
 * Fetches the relationship status with another user on demand and publishes it through an EventBus
 * LiveData keyed by relation_change$ plus the target id. checkRelation queries only when that
 * LiveData exists with active observers and the id is not already pending. sendRelationQuery
 * clears the pending mark and enqueues the request, and RelationQueryCallback writes a non-null
 * body into the LiveData for every observer. Screens subscribe through registerObserver or
 * getRelationLiveData, both of which must run on the main thread.
 */
package com.daltavia.ui.friend

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.api.ApiResultHandler
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.utils.EventBus
import com.daltavia.utils.ThreadUtils2
import util.StringUtils
import logger.Logger2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import logging.AppLogger
import java.util.concurrent.ArrayBlockingQueue

object RelationSyncManager {
    private const val TAG = "RelationSyncManager"
    /**
     * Holds ids waiting to be sent. An id leaves the queue when its request is sent, not when the
     * answer arrives, so the queue only collapses repeat calls made during a delay.
     */
    private val pendingTargets = ArrayBlockingQueue<String?>(PENDING_CAPACITY)
    private const val PENDING_CAPACITY = 8

    /**
     * 查询与对方用户的关系状态
     * @param targetId 对方用户ID 提交到服务端进行校验
     * @param routeSource 路由来源
     * @param delay 延迟查询的时间，为0时立即查询
     */
    @JvmStatic
    fun checkRelation(targetId: String?, routeSource: String = "", delay: Long = 0L) {
        if (StringUtils.isEmpty(targetId)) {
            AppLogger.getInstance().d(TAG, "checkRelation failure : targetId is empty")
            return
        }

        val event =
            EventBus.getExisting<RelationshipStatus>("relation_change\$" + targetId)

        // Nobody is watching this user, so a result would have no reader, and no request is made.
        if (event == null || !event.hasActiveObservers()) {
            AppLogger.getInstance().d(
                TAG,
                "sendRelationQuery failure : event observer is null or " +
                    "target has no observer $targetId"
            )
            return
        }

        if (pendingTargets.contains(targetId)) {
            AppLogger.getInstance().d(
                TAG,
                "checkRelation failure : targetId is pending $targetId"
            )
            return
        }

        pendingTargets.offer(targetId)

        if (delay != 0L) {
            // With a delay of 500, the id stays pending for 500 ms and repeat calls in that window
            // return early; a delay of zero sends on the caller's thread.
            ThreadUtils2.scheduleWork(delay) { queryRelation(targetId, routeSource) }
        } else {
            sendRelationQuery(targetId, routeSource)
        }
    }

    private fun queryRelation(targetId: String?, routeSource: String?) {
        sendRelationQuery(targetId, routeSource)
    }



    /**
     * 注册关系变更监听
     */
    @JvmStatic
    fun registerObserver(
        targetId: String?, lifeOwner: LifecycleOwner?,
        observer: Observer<RelationshipStatus>,
        retainLiveData: LiveData<RelationshipStatus>?
    ): LiveData<RelationshipStatus>? {
        // LiveData.observe requires the main thread, so this fails fast on any other thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw RuntimeException("RelationSyncManager.register must be called in main thread")
        }

        if (lifeOwner == null) return null

        if (StringUtils.isEmpty(targetId)) return null

        val newLiveData =
            EventBus.getOrCreate<RelationshipStatus>("relation_change\$" + targetId)

        // If the caller already holds this same LiveData, it is returned without observing again,
        // so the observer is not added twice.
        if (retainLiveData == newLiveData) return retainLiveData

        newLiveData.observe(lifeOwner, observer)

        return newLiveData
    }

    /**
     * 返回关系变更 [LiveData]
     *
     * @param targetId 用户ID
     * @return [LiveData]
     */
    fun getRelationLiveData(targetId: String?): LiveData<RelationshipStatus>? {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw RuntimeException("RelationSyncManager.register must be called in main thread")
        }

        if (StringUtils.isEmpty(targetId)) return null

        return EventBus.getOrCreate("relation_change\$" + targetId)
    }


    /** Queries the relation with targetId now (or delay ms later), for every screen that watches it. */
    @JvmStatic
    @JvmOverloads
    fun refresh(targetId: String?, delay: Long = 0L) = checkRelation(targetId, delay = delay)

    /** After an unfollow of targetId: its relation is fetched again for every observer. */
    @JvmStatic
    fun onUnfollowed(targetId: String?) = refresh(targetId)

    /** The same re-query, as the chat screen asks for it after the user became VIP. */
    fun refreshRelation(targetId: String?) = refresh(targetId)

    /**
     * 真正发送到服务器同步关系状态请求
     */
    fun sendRelationQuery(targetId: String?, routeSource: String?) {
        // The pending mark is cleared before enqueuing, so a later checkRelation can query again
        // while this request is still in flight.
        pendingTargets.remove(targetId)
        ApiResultHandler.getAppealService().getRelationship(targetId, routeSource)
            .enqueue(RelationQueryCallback(targetId))
    }


    /**
     * 异步请求关系回调
     */
    class RelationQueryCallback(private val targetId: String?) : Callback<RelationshipStatus> {
        /**
         * Failures are only logged, and the LiveData keeps its previous value.
         */
        override fun onFailure(call: Call<RelationshipStatus>, t: Throwable) {
            Logger2.e(TAG, t, "checkRelation failure : $targetId")
        }

        override fun onResponse(call: Call<RelationshipStatus>, response: Response<RelationshipStatus>) {
            if (response.isSuccessful) {
                val relation = response.body()
                if (relation != null) {
                    // getOrCreate recreates the LiveData if it no longer exists, so a successful
                    // non-null result is always stored.
                    val liveData = EventBus.getOrCreate<RelationshipStatus>("relation_change\$" + targetId)
                    liveData.value = relation
                    Logger2.i(TAG, "checkRelation success : $targetId")
                    return
                }
            }
            Logger2.w(TAG, "checkRelation failure : response is not successful")
        }
    }
}
