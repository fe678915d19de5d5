/*
 * Obtains a token from the SecurityDevice session, caches it and hands it to callers through
 * TokenProvider. initWithArgs and requireToken both run initSdk on a cached thread pool. initSdk
 * initializes the device under initLock, and the device's callback then calls refreshInternal,
 * which reads the session and stores a non-empty token through updateToken. token, sdkCode and
 * initCount are volatile because pool or callback threads write them while any caller may read
 * them. Every outcome is reported to the optional listener.
 */
package token.core

import util.StringUtils
import log.Logger
import collection.MapUtils
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import net.security.device.api.SecurityDevice
import status.ResultCode
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

internal class TokenManager(
        private val context: Context,
        private val config: SdkConfig,
) : TokenProvider {

    private val tag = TokenManager::class.java.simpleName
    /**
     * A cached pool gives each initWithArgs or requireToken call its own thread, so several
     * initSdk runs can race; only initLock serializes them.
     */
    private val executor = Executors.newCachedThreadPool()
    private var listener: TokenListener? = null
    private var initLock = ReentrantLock()
    /**
     * A single permit taken before device initialization and returned by its callback; initSdk
     * waits on it to learn that the callback has run.
     */
    private var initSemaphore = Semaphore(1)
    /**
     * Compared against config.maxInitCount() to refuse further initWithArgs calls; initSdk sets it
     * back to 0 once an attempt finishes.
     */
    @Volatile private var initCount = 0
    /**
     * Starts at 10001, and initSdk initializes the device only while it still holds that value.
     * The init callback overwrites it with the device's code, so once the callback has run, later
     * initSdk calls skip straight to the finish log.
     */
    @Volatile private var sdkCode  = 10001
    /**
     * Empty until refreshInternal stores a non-empty session; only updateToken writes it, so a
     * failed refresh keeps the previous value.
     */
    @Volatile private var token = ""
    private var lastTokenTime = 0L
    private val refreshLock = ReentrantLock()

    override fun getToken(): String {
        // Only logs when not ready; the current value, possibly empty, is still returned.
        if (sdkCode != 10000 || StringUtils.isEmpty(token)) {
            Logger.i(tag, "getToken :: exception")
        }
        return token
    }

    override fun initWithArgs(args: Map<String, String>) {
        if (StringUtils.isEmpty(getKey())) {
            Logger.d(tag, "initialize :: error, empty key")
            return
        }
        if (initCount >= getMaxInitCount()) {
            Logger.d(tag, "initialize :: error, reach max init limit")
            return
        }

        initCount++
        // Returns at once; the result arrives later through listener.onInitialized.
        executor.execute { initAsync() }
    }

    override fun refreshToken(source: String) {
        refreshInternal(source, listener)
    }

    override fun requireToken(timeout: Long, source: String): String {
        // The caller is blocked only when the cached token is not valid.
        if (isTokenValid(token)) {
            Logger.i(tag, "requireToken :: using cache, token len ${token.length}")
        } else {
            Logger.i(tag, "requireToken :: timeout = $timeout, sdk not initialized, try initialize")
            val future = executor.submit {
                requireTokenAsync()
            }
            try {
                // For example, a timeout of 500 waits at most 500 ms. The TimeoutException then
                // goes to onError and the token, possibly still empty, is returned, while initSdk
                // keeps running on the pool. A timeout of 0 or less waits until initSdk finishes.
                if (timeout > 0) {
                    future.get(timeout, TimeUnit.MILLISECONDS)
                } else {
                    future.get()
                }
            } catch (e: Exception) {
                listener?.onError(
                    ResultCode.EXCEPTION.value,
                    "future_exp:${e.message}",
                    "require_token",
                    source
                )
            }
        }

        return token
    }

    override fun setListener(listener: TokenListener) {
        this.listener = listener
        Logger.i(tag, "tokenListener set")
    }

    private fun initAsync() {
        initSdk("init")
    }

    private fun requireTokenAsync() {
        initSdk("requireToken")
    }

    private fun getKey(): String { return config.key() }

    private fun getMaxInitCount(): Int { return config.maxInitCount() }

    private fun getMaxTokenLength(): Int { return config.maxTokenLength() }

    private fun initSdk(source: String): ResultCode {
        val startTime = SystemClock.elapsedRealtime()
        // Fast path before locking; the token is checked again after tryLock because another
        // thread may have filled it during the wait.
        if (isTokenValid(token)) {
            return ResultCode.UNNECESSARY
        }
        // If the lock is not obtained within config.initLockTimeout() ms, nothing runs and TIMEOUT
        // is returned.
        if (initLock.tryLock(config.initLockTimeout(), TimeUnit.MILLISECONDS)) {
            if (isTokenValid(token)) {
                initLock.unlock()
                Logger.i(tag, "initSdkInternal :: token already exists")
                return ResultCode.UNNECESSARY
            }
            Logger.i(tag, "initSdkInternal :: source = $source, options = ${config.options()}")
            try {
                if (sdkCode == 10001) {
                    val semaphoreStartTime = SystemClock.elapsedRealtime()
                    // Failing to get the permit does not stop initialization; it only means the
                    // callback has nothing to release.
                    val acquired = (initSemaphore.tryAcquire(config.semaphoreTimeout(), TimeUnit.MILLISECONDS))
                    val device = SecurityDevice.getInstance()
                    device.initWithOptions(context, getKey(), MapUtils.toHashMap(config.options())) { code ->
                        sdkCode = code
                        // Delays the session read by config.refreshDelay() ms, but never sleeps on
                        // the main looper's thread.
                        if (config.refreshDelay() > 0 &&
                            Thread.currentThread() != Looper.getMainLooper().thread) {
                            Thread.sleep(config.refreshDelay())
                        }
                        val initCost = SystemClock.elapsedRealtime() - startTime
                        val sdkCost = SystemClock.elapsedRealtime() - semaphoreStartTime
                        // refreshSession anyway
                        refreshInternal(source, listener)
                        Logger.i(tag, "initSdkInternal :: initialize sdk done : " +
                                "code = $code, loop = $initCount, initCost = $initCost," +
                                " sdkCost = $sdkCost")
                        // A non-empty token longer than maxTokenLength is not valid, yet the error
                        // passed below is empty because that check only tests emptiness. So only
                        // an empty token yields "reach_max_count".
                        val result = if (isTokenValid(token)) "success" else "reach_max_count"
                        listener?.onInitialized(
                            true, ResultCode.SUCCESS.value, code,
                            if (!StringUtils.isEmpty(token)) "" else result,
                            initCount, initCost.toInt(), sdkCost.toInt(), source
                        )

                        // release the semaphore acquired before init
                        if (acquired) {
                            initSemaphore.release()
                        }
                    }
                    // While the pending callback still holds the permit, this waits up to 10 s for
                    // its release, then returns the permit at once so the next attempt can acquire
                    // it.
                    if (!initSemaphore.tryAcquire(10, TimeUnit.SECONDS)) {
                        Logger.d(tag, "initSdkInternal :: wait timeout for semaphore")
                    } else {
                        initSemaphore.release()
                    }
                }
                Logger.i(tag, "initSdkInternal :: finished : count = $initCount, code = $sdkCode, token = " +
                        "(${token.length})")

                // the loop var should be reset
                initCount = 0
            } catch (e: Exception) {
                Logger.i(tag, "initSdkInternal :: error, exp = ${e.message}")
                // Reports failure with device code 0 and the time elapsed since entry; initLock is
                // still released after this block.
                listener?.onInitialized(
                    false, ResultCode.EXCEPTION.value, 0, "exp:${e.message}", initCount,
                    (SystemClock.elapsedRealtime() - startTime).toInt(), 0, source)
                e.printStackTrace()
            }
            initLock.unlock()
            return ResultCode.SUCCESS
        }
        Logger.d(tag, "initSdkInternal :: lock failed, source = $source")
        return ResultCode.TIMEOUT
    }

    /**
     * For example, with maxTokenLength 64 a 70-character token counts as invalid, so initSdk and
     * requireToken try again instead of using the cache.
     */
    private fun isTokenValid(token: String): Boolean {
        return !StringUtils.isEmpty(token) && token.length <= getMaxTokenLength()
    }

    /**
     * refresh session
     */
    private fun refreshInternal(source: String, listener: TokenListener?): Long {
        var cost: Long = 0
        // Waits up to 3 s. On timeout the listener gets the currently stored token, and the method
        // returns cost 0 without reading the session.
        if (!refreshLock.tryLock(3, TimeUnit.SECONDS)) {
            listener?.onRefreshed(false, ResultCode.TIMEOUT.value, "timeout", this.token, 0, "refreshInternal")
            Logger.i(tag, "refreshInternal :: error, timeout")
            return cost
        }
        try {
            val startTime = SystemClock.elapsedRealtime()

            val device = SecurityDevice.getInstance()

            val session = device.session
            // session may be null, which makes token and code null; a null code is reported as
            // UNKNOWN.
            val token = session?.session
            val code  = session?.code
            cost = SystemClock.elapsedRealtime() - startTime

            // Only a non-empty session replaces the stored token.
            if (token != null && !StringUtils.isEmpty(token)) {
                updateToken(token)
            }
            Logger.i(tag, "refreshInternal :: code = $code, cost = ${cost}ms, session = " +
                    "(${token?.length})")
            // Success is reported only when the device code equals 10000, whether or not a token
            // was stored.
            listener?.onRefreshed(
                code == 10000,
                code ?: ResultCode.UNKNOWN.value, "", token ?: "", cost.toInt(), source)
        } catch (e: Exception) {
            Logger.d(tag, "refreshInternal :: error, exp = ${e.message}")
            e.printStackTrace()
            listener?.onRefreshed(
                false, ResultCode.EXCEPTION.value,
                "exp:${e.message}", this.token, 0, "refreshInternal"
            )
        }
        refreshLock.unlock()
        // Returns the time spent reading the session, or 0 when locking failed or the read threw.
        return cost
    }

    /**
     * Records the token together with the elapsedRealtime at which it was stored.
     */
    private fun updateToken(value: String) {
        this.token =  value
        this.lastTokenTime = SystemClock.elapsedRealtime()
    }

}
