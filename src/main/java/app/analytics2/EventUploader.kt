/*
 * Posts one event payload to a fixed endpoint and reports the outcome as a Result instead of
 * throwing. A single instance is created lazily from the application context. It holds the token
 * source and the endpoint chosen once from SdkConfig's test flag. uploadEvent moves to
 * Dispatchers.IO, checks its inputs and fetches a token for the app and user. It then wraps the
 * event string with the app id and game type in a JSON body, posts it and reads the reply's code
 * field.
 */
package app.analytics2

import android.content.Context
import auth.TokenManager
import config.SdkConfig
import http.NetworkClient
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 事件上传器
 * 负责将事件数据上传到服务器
 */
class EventUploader private constructor(context: Context) {

    companion object {
        @Volatile
        private var INSTANCE: EventUploader? = null

        /**
         * 获取或创建 EventUploader 实例
         */
        fun getOrCreate(context: Context): EventUploader {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside the lock keeps two racing threads from both constructing
            // one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: EventUploader(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }

    private val applicationContext = context.applicationContext
    private val database = TokenManager.getInstance(applicationContext)
    /**
     * Chosen at construction, so a later change to the test flag does not move an existing
     * instance to the other endpoint.
     */
    private val endpointUrl: String =
        if (SdkConfig.getInstance().isTestEnv()) "https://api-test.example:81/v2/game_center/sdk_data" else "https://api.example/v2/game_center/sdk_data"

    /**
     * 上传事件数据
     *
     * @param eventJson 事件数据（JSON 字符串）
     * @param appId 应用 ID
     * @param userId 用户 ID
     * @param gameType 游戏类型
     * @return Result<Boolean> 返回上传结果，成功时为 true，失败时为 Result.failure
     *
     * 特点：
     * 1. 使用 Result 封装错误处理
     * 2. 在 Dispatchers.IO 线程池上运行，避免阻塞主线程
     * 3. 使用会话令牌在 HTTP Authorization 头中进行身份验证
     */
    suspend fun uploadEvent(
        eventJson: String,
        appId: String,
        userId: String,
        gameType: String
    ): Result<Boolean> = withContext(Dispatchers.IO) {
        try {
            // 验证输入参数
            if (eventJson.isEmpty()) {
                return@withContext Result.failure(IllegalArgumentException("Event data cannot be empty"))
            }
            // Empty inputs fail before any token lookup or network call; appId and gameType are
            // not checked here.
            if (userId.isEmpty()) {
                return@withContext Result.failure(IllegalArgumentException("User ID cannot be empty"))
            }
            // 获取会话令牌
            val token = database.getToken(appId, userId)
            val headers = mapOf("Authorization" to token)

            // 构建请求体
            val jsonBody = JSONObject().apply {
                put("app_id", appId)
                put("game_type", gameType)
                put("sdk_data", eventJson)
            }

            // 发送 POST 请求
            val responseBody = NetworkClient.post(
                endpointUrl,
                jsonBody.toString(),
                headers
            )

            // 解析响应以验证成功
            val response = JSONObject(responseBody)
            val responseCode = response.optInt("code")

            // optInt yields 0 when the key is absent, so a reply without a code field also counts
            // as success; any other code becomes an IOException carrying msg.
            if (responseCode == 0) {
                Result.success(true)
            } else {
                val errorMsg = response.optString("msg")
                Result.failure(IOException("API error: $errorMsg"))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // 返回失败结果
            Result.failure(e)
        }
    }
}
