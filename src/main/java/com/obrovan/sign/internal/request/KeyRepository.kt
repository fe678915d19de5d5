/*
 * Obtains a signing key by POSTing a KeyUploadRequest as JSON. It accepts only a successful,
 * parseable and valid response that the KeySaveCallback manages to store. exchangePublicKey first
 * runs hedgedExchange, which launches staggered parallel executeRequest attempts and takes the
 * first success through HedgeTracker and a CompletableDeferred. If every attempt fails, it returns
 * an empty response and starts a single background loop on its own IO scope. That loop retries at
 * a fixed interval until it succeeds or is cancelled, and a later successful main exchange cancels
 * it through the shared backgroundJob field.
 */
package com.obrovan.sign.internal.request

import android.os.SystemClock
import app.sign.SignConfig
import app.sign2.SignEvents
import app.sign2.SignLogger
import app.sign2.TimeSync
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class KeyRepository(
    private val baseUrl: String,
    private val config: SignConfig,
    private val keySaver: KeySaveCallback
) {

    companion object {
        private const val TAG = "KeyRepository"
        private val mediaTypeJson: MediaType? = "application/json".toMediaTypeOrNull()
    }

    /**
     * SupervisorJob keeps the scope usable after the background loop ends or is cancelled, so
     * later startBackgroundKeyFetch calls can launch into it again.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds the one background retry loop: startBackgroundKeyFetch checks it to avoid a second
     * loop, and exchangePublicKey cancels it after a main success.
     */
    private var backgroundJob: Job? = null
    /**
     * One configured timeout applies to connect, read and write alike.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(config.okHttpClientTimeoutMs, TimeUnit.MILLISECONDS)
        .readTimeout(config.okHttpClientTimeoutMs, TimeUnit.MILLISECONDS)
        .writeTimeout(config.okHttpClientTimeoutMs, TimeUnit.MILLISECONDS)
        .build()
    private val gson = Gson()

    /**
     * Bridges OkHttp's asynchronous enqueue into a suspending call. A transport IOException is
     * rethrown to the caller, while any HTTP status, including errors, resumes with the Response,
     * which the caller must close.
     */
    private suspend fun enqueueCall(client: OkHttpClient, request: Request): Response =
        suspendCancellableCoroutine { cont ->
            val call = client.newCall(request)
            // Cancelling the coroutine (a losing hedge or a cancelled background loop) aborts the
            // in-flight HTTP call.
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    cont.resume(response) { _ -> response.close() }
                }
            })
        }

    // suspend来实现重试机制, 如果协程被cancel，那么会抛出CancellationException
    private suspend fun doBackgroundFetch(model: KeyUploadRequest) {
        // A non-positive configured interval falls back to 3000 ms, which the log prints as a 3s
        // wait.
        val intervalMs = if (config.backgroundRetryIntervalMs > 0) config.backgroundRetryIntervalMs else 3000L
        val startMs = SystemClock.elapsedRealtime()
        var attempt = 0

        // The finally block logs attempt count and elapsed time on every exit, whether a
        // successful return or cancellation.
        try {
            while (true) {
                try {
                    try {
                        SignLogger.i(TAG, "doBackgroundFetch :: attempt $attempt")
                        // Every null path in executeRequest has already reported the failure, so
                        // only a log line is added here before waiting.
                        val result = executeRequest(model, attempt, "background")
                        if (result != null) {
                            SignLogger.i(TAG, "doBackgroundFetch :: success, attempt = $attempt")
                            return
                        }
                        SignLogger.e(
                            TAG,
                            "doBackgroundFetch :: failed, will try again after ${intervalMs / 1000}s, attempt = $attempt"
                        )
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        SignLogger.e(TAG, "doBackgroundFetch :: error = $e, attempt = $attempt")
                        SignEvents.reportKeyUploadFailed(
                            attempt,
                            "doBackgroundFetch: ${e.message ?: "unknown error"}"
                        )
                    }
                    // Reached after both a null result and a caught exception, so every failure
                    // waits intervalMs; cancellation during the delay lands in the outer catch.
                    attempt++
                    delay(intervalMs)
                } catch (e: CancellationException) {
                    val elapsed = SystemClock.elapsedRealtime() - startMs
                    SignLogger.i(
                        TAG,
                        "doBackgroundFetch :: cancelled, attempts=$attempt, duration=${elapsed}ms"
                    )
                    throw e
                }
            }
        } finally {
            val elapsed = SystemClock.elapsedRealtime() - startMs
            SignLogger.i(
                TAG,
                "doBackgroundFetch :: background task completed, attempts=$attempt, duration=${elapsed}ms"
            )
        }
    }

    /**
     * 交换公钥，获取签名密钥
     * 调用成功才返回有效Response
     */
    suspend fun exchangePublicKey(model: KeyUploadRequest): KeyUploadResponse {
        // If all hedged attempts fail, the caller gets an empty response while the background loop
        // keeps retrying. A success also cancels any loop left from an earlier failed call.
        val mainResult = hedgedExchange(model, "main")
        if (mainResult != null) {
            backgroundJob?.cancel()
            return mainResult
        }

        SignEvents.reportKeyUploadTimeout(
            "hedged exchange failed, all ${config.maxHedgedRequests} requests failed"
        )
        SignLogger.e(TAG, "exchangePublicKey :: hedged exchange failed, starting background task")
        // Does nothing if a loop from an earlier failure is still active.
        startBackgroundKeyFetch(model)
        // 返回空response，后台任务继续重试
        return KeyUploadResponse.empty()
    }

    private suspend fun executeRequest(
        model: KeyUploadRequest,
        attempt: Int,
        source: String
    ): KeyUploadResponse? {
        // X-Key-Fetch-Type carries the source label ("main" or "background") so each attempt
        // identifies which path sent it.
        val body = RequestBody.create(mediaTypeJson, gson.toJson(model))
        val url = buildUrl(baseUrl, "/api/v1/signature/key")
        val request = Request.Builder()
            .url(url)
            .post(body)
            .addHeader("MEMBERID", config.memberId)
            .addHeader("DeviceId", config.deviceId)
            .addHeader("Content-Type", "application/json")
            .addHeader("X-Key-Fetch-Type", source)
            .build()
        val response = enqueueCall(httpClient, request)
        // 先检查网络响应和解析
        val result = response.use { res ->
            if (!res.isSuccessful) {
                val msg = "HTTP ${res.code}"
                SignLogger.e(TAG, "executeRequest :: $msg, source=$source")
                SignEvents.reportKeyUploadFailed(attempt, "[$source] $msg")
                return null
            }
            // parse
            val resBodyStr = res.body?.string()
            if (resBodyStr == null) {
                SignLogger.e(TAG, "executeRequest :: empty response body, source=$source")
                SignEvents.reportKeyUploadFailed(attempt, "[$source] empty response body")
                return null
            }
            parseResponse(attempt, resBodyStr, source)
        }

        // A parsed payload can still fail its own isValid check; only a valid result goes on to
        // time sync and saving.
        if (result == null || !result.isValid()) {
            val keyLen = result?.key?.length ?: 0
            SignLogger.e(
                TAG,
                "executeRequest :: invalid response, result=$result, isValid=${result?.isValid()}, keyLen=$keyLen, keyVersion=${result?.keyVersion}, source=$source"
            )
            SignEvents.reportKeyUploadFailed(
                attempt,
                "[$source] key response is null or invalid, result=$result"
            )
            return null
        }

        // Runs before the save, so the clock offset is updated even if keySaver then rejects the
        // key.
        syncServerTime(result)
        // 保存key
        val saveResult = keySaver.handle(result)
        // A rejected save makes the whole attempt a failure, so hedging or background retry
        // continues.
        if (!saveResult.success) {
            SignLogger.e(
                TAG,
                "executeRequest :: saveServerKey failed, reason=${saveResult.reason}, source=$source"
            )
            SignEvents.reportKeyUploadFailed(
                attempt,
                "[$source] saveServerKey failed: ${saveResult.reason}"
            )
            return null
        }
        return result
    }

    /**
     * Trims slashes on both sides so exactly one separates them: "x/" and "/api/v1/signature/key"
     * give "x/api/v1/signature/key".
     */
    private fun buildUrl(baseUrl: String, path: String): String {
        val baseUrlNormalized = baseUrl.trimEnd('/')
        val pathNormalized = path.trimStart('/')
        return "$baseUrlNormalized/$pathNormalized"
    }

    // 按 hedgeDelayMs 错开发起多个请求，取最先成功的结果
    private suspend fun hedgedExchange(model: KeyUploadRequest, source: String): KeyUploadResponse? {
        // At least one attempt always runs, so the tracker has something to complete the deferred.
        // Attempt i starts after hedgeDelayMs × i; with 3 attempts and 500 ms they start at 0, 500
        // and 1000 ms.
        val totalAttempts = maxOf(1, config.maxHedgedRequests)
        val deferred = CompletableDeferred<KeyUploadResponse?>()

        coroutineScope {
            val tracker = HedgeTracker(totalAttempts, deferred)

            repeat(totalAttempts) { index ->
                val job = launch {
                    if (index > 0) {
                        delay(config.hedgeDelayMs * index)
                    }

                    // An attempt whose delay ends after the outcome is settled skips its request.
                    if (tracker.isCompleted()) return@launch

                    try {
                        val result = executeRequest(model, index, source)
                        if (result != null) {
                            SignLogger.i(
                                TAG,
                                "hedgedExchange :: success, index=$index, source=$source"
                            )
                            tracker.onSuccess(result)
                        } else {
                            SignLogger.e(
                                TAG,
                                "hedgedExchange :: failed (null response), index=$index, source=$source"
                            )
                            tracker.onAttemptFailed()
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so cancelled losers are not counted as failures.
                        throw e
                    } catch (e: Exception) {
                        SignLogger.e(
                            TAG,
                            "hedgedExchange :: error=$e, index=$index, source=$source"
                        )
                        SignEvents.reportKeyUploadFailed(
                            index,
                            "[$source] hedge $index: ${e.message}"
                        )
                        // Transport errors and anything thrown while saving count as a failed
                        // attempt, the same as a null result.
                        tracker.onAttemptFailed()
                    }
                }
                tracker.addJob(job)
            }
            // Suspends until the first success or until every attempt has failed. The remaining
            // children are then cancelled, since coroutineScope would otherwise wait out their
            // pending delays and requests.
            deferred.await()
            coroutineContext[Job]?.cancelChildren()
        }
        // The deferred is already complete, so this returns its value at once.
        return deferred.await()
    }

    /**
     * Only a body with code 0 and non-null data yields a result. Any other code, a null parse or
     * malformed JSON is reported and becomes null.
     */
    private fun parseResponse(attempt: Int, resBodyStr: String, source: String): KeyUploadResponse? {
        return try {
            // The anonymous TypeToken subclass keeps the full generic type, so Gson can build the
            // nested data object.
            val type = object :
                TypeToken<ApiResponse<KeyUploadResponse>>() {}.type
            val apiResponse: ApiResponse<KeyUploadResponse>? = gson.fromJson(resBodyStr, type)
            if (apiResponse != null && apiResponse.code == 0 && apiResponse.data != null) {
                apiResponse.data
            } else {
                SignLogger.e(
                    TAG,
                    "parseResponse :: attempt=$attempt, code=${apiResponse?.code}, message=${apiResponse?.message}, source=$source"
                )
                SignEvents.reportKeyUploadFailed(
                    attempt,
                    "[$source] server response error, code = ${apiResponse?.code}, message = ${apiResponse?.message}"
                )
                null
            }
        } catch (e: Exception) {
            SignEvents.reportKeyUploadFailed(
                attempt,
                "[$source] parse response error, error = ${e.message}, body=$resBodyStr"
            )
            SignLogger.e(
                TAG,
                "parseResponse :: attempt=$attempt, error=$e, body=$resBodyStr, source=$source"
            )
            null
        }
    }

    fun startBackgroundKeyFetch(model: KeyUploadRequest) {
        // A finished, failed or cancelled job is replaced; only a still-active one blocks a new
        // launch.
        if (backgroundJob?.isActive == true) {
            SignLogger.i(TAG, "startBackgroundKeyFetch :: background task already running, return")
            return
        }
        backgroundJob = scope.launch {
            doBackgroundFetch(model)
        }
        SignLogger.i(TAG, "startBackgroundKeyFetch :: background task started")
    }

    /**
     * Decides the hedged outcome exactly once: the first onSuccess wins, otherwise the deferred
     * gets null after totalPlanned failures. With 3 planned, two failures and then a success give
     * the success, and three failures give null.
     */
    class HedgeTracker(
        private val totalPlanned: Int,
        private val deferred: CompletableDeferred<KeyUploadResponse?>
    ) {
        private var completed = false
        private var attemptsFinished = 0
        /**
         * Guards completed, attemptsFinished and jobs, since attempts may report from different
         * threads.
         */
        private val lock = Any()
        private val jobs = mutableListOf<Job>()

        fun addJob(job: Job): Boolean = synchronized(lock) { jobs.add(job) }

        fun isCompleted(): Boolean = synchronized(lock) { completed }

        fun onSuccess(response: KeyUploadResponse) {
            synchronized(lock) {
                // Later successes are ignored, and the deferred is completed outside the lock.
                if (completed) return
                completed = true
                // Also cancels the calling job, but cancellation is cooperative, so the complete
                // below still runs.
                jobs.forEach { it.cancel() }
            }
            deferred.complete(response)
        }

        fun onAttemptFailed() {
            synchronized(lock) {
                // Failures arriving after a success do not count toward the total.
                if (completed) return
                attemptsFinished++
                if (attemptsFinished < totalPlanned) return
                completed = true
            }
            deferred.complete(null)
        }
    }

    data class ApiResponse<T>(
        val code: Int,
        val message: String?,
        val data: T?
    )

    /**
     * Stores server minus local wall-clock time in TimeSync.offset; a serverTime 1000 ms ahead of
     * local gives +1000. Values outside the accepted window leave the previous offset unchanged.
     */
    private fun syncServerTime(result: KeyUploadResponse) {
        val serverTime = result.serverTime
        val localTime = System.currentTimeMillis()
        // 仅接受 2026-01-01 至 2046-01-01 (UTC) 之间的服务器时间
        if (serverTime >= 1767225600000L && serverTime < 2398377600001L) {
            val offset = serverTime - localTime
            TimeSync.offset = offset
            SignLogger.d(
                "syncServerTime",
                "localTime=$localTime, serverTime=$serverTime, diffMs=$offset, " +
                        "sync server time success!"
            )
        } else {
            SignLogger.e(
                "syncServerTime",
                "server time is invalid: serverTime=$serverTime, do not sync"
            )
        }
    }
}
