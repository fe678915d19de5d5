/*
 * Defines the closed set of analytics events, each a data class whose fields are flattened into a
 * string map by toParams. Every subclass passes one of the companion's name constants to the base
 * constructor, so eventName tells the kind of event and toParams supplies its payload. Numbers and
 * booleans are sent in their toString form, and keys mostly mirror the property names.
 */
package app.analytics2

/**
 * 分析事件抽象基类
 *
 * 使用密封类来表示所有可能的事件类型，每个子类定义特定的参数结构。
 *
 * @property eventName 事件的标识名称
 */
sealed class AnalyticsEvent(
    val eventName: String
) {
    /**
     * 事件类型常量
     */
    companion object {
        /**
         * Each constant is passed by exactly one subclass below as its eventName, so no two event
         * kinds share a name.
         */
        const val GAME_INIT = "obrovan/game_init_msg"
        const val GAME_LOAD = "obrovan/load_msg"
        const val DOWNLOAD = "obrovan/download_msg"
        const val PACKAGE_DOWNLOAD = "obrovan/package_download_msg"
        const val PACKAGE_EXTRACT = "obrovan/package_extract_msg"
        const val PAGE_LOAD = "obrovan/page_start_msg"
        const val PAGE_FINISH = "obrovan/page_finish_msg"
        const val ERROR = "obrovan/error_msg"
    }

    /**
     * Reports how long game initialisation took; timeCost goes out as its decimal string, for
     * example 1500L becomes "1500", with no unit attached.
     */
    data class GameInitEvent(
        val timeCost: Long,
        val gameId: String,
        val gameVersion: String
    ) : AnalyticsEvent(AnalyticsEvent.GAME_INIT) {

        /**
         * SDK游戏初始化时间事件
         * @return HashMap<String, String> 包含事件参数的映射
         */
        override fun toParams(): HashMap<String, String> {
            // Each call builds a fresh mutable HashMap, so a caller may add or remove entries
            // without affecting the event or later calls; iteration order need not match the
            // listed order.
            return hashMapOf(
                "timeCost" to timeCost.toString(),
                "gameId" to gameId,
                "gameVersion" to gameVersion
            )
        }
    }

    // 游戏加载事件
    data class GameLaunchEvent(
        val loadTime: Long,
        val waitTime: Long,
        val gameId: String,
        val gameVersion: String,
        val appId: String
    ) : AnalyticsEvent(AnalyticsEvent.GAME_LOAD) {

        /**
         * 加载事件
         * @return HashMap<String, String> 包含事件参数的映射
         */
        override fun toParams(): HashMap<String, String> {
            // loadTime and waitTime are sent under separate keys; nothing here relates the two or
            // checks that either is non-negative.
            return hashMapOf(
                "loadTime" to loadTime.toString(),
                "waitTime" to waitTime.toString(),
                "gameId" to gameId,
                "gameVersion" to gameVersion,
                "appId" to appId
            )
        }
    }

    // 游戏下载事件
    data class GameDownloadEvent(
        val isUpdate: Boolean,
        val downloadDuration: Long,
        val gameId: String,
        val gameVersion: String,
        val appId: String
    ) : AnalyticsEvent(AnalyticsEvent.DOWNLOAD) {
        /**
         * 下载事件
         * @return HashMap<String, String> 包含事件参数的映射
         */
        override fun toParams(): HashMap<String, String> {
            // The key is downloadTime although the property is downloadDuration, so renaming the
            // property leaves the payload unchanged; isUpdate goes out as "true" or "false".
            return hashMapOf(
                "isUpdate" to isUpdate.toString(),
                "downloadTime" to downloadDuration.toString(),
                "gameId" to gameId,
                "gameVersion" to gameVersion,
                "appId" to appId
            )
        }
    }

    // 游戏下载包事件
    data class GamePackageDownloadEvent(
        val isUpdate: Boolean,
        val timeCost: Long,
        val gamePackageId: String,
        val gameVersion: String,
        val source: String
    ) : AnalyticsEvent(AnalyticsEvent.PACKAGE_DOWNLOAD) {
        /**
         * 下载包事件
         * @return HashMap<String, String> 包含事件参数的映射
         */
        override fun toParams(): HashMap<String, String> {
            // Uses the same five keys as GameExtractEvent, so only eventName tells a package
            // download apart from an extraction.
            return hashMapOf(
                "isUpdate" to isUpdate.toString(),
                "timeCost" to timeCost.toString(),
                "gamePackageId" to gamePackageId,
                "gameVersion" to gameVersion,
                "source" to source
            )
        }
    }

    // 游戏解压事件
    data class GameExtractEvent(
        val isUpdate: Boolean,
        val timeCost: Long,
        val gamePackageId: String,
        val gameVersion: String,
        val source: String
    ) : AnalyticsEvent(AnalyticsEvent.PACKAGE_EXTRACT) {
        /**
         * 解压事件
         * @return HashMap<String, String> 包含事件参数的映射
         */
        override fun toParams(): HashMap<String, String> {
            // The payload is identical in shape to GamePackageDownloadEvent's; the two differ only
            // in the PACKAGE_EXTRACT name passed to the base class.
            return hashMapOf(
                "isUpdate" to isUpdate.toString(),
                "timeCost" to timeCost.toString(),
                "gamePackageId" to gamePackageId,
                "gameVersion" to gameVersion,
                "source" to source
            )
        }
    }

    // 页面加载事件
    data class PageStartEvent(
        val url: String,
        val gameId: String,
        val gameVersion: String
    ) : AnalyticsEvent(AnalyticsEvent.PAGE_LOAD) {
        /**
         * 页面开始事件
         * @return HashMap<String, String> 包含事件参数的映射
         */
        override fun toParams(): HashMap<String, String> {
            // Only the url and the game identifiers are sent; the page duration is carried by
            // PageFinishEvent instead.
            return hashMapOf(
                "url" to url,
                "gameId" to gameId,
                "gameVersion" to gameVersion
            )


        }
    }

    // 页面完成事件
    data class PageFinishEvent(
        val timeCost: Long,
        val url: String,
        val gameId: String,
        val gameVersion: String
    ) : AnalyticsEvent(AnalyticsEvent.PAGE_FINISH) {
        /**
         * 页面完成事件
         * @return HashMap<String, String> 包含事件参数的映射
         */
        override fun toParams(): HashMap<String, String> {
            // timeCost is turned into a string like the other durations, for example 320L gives
            // "320".
            return hashMapOf(
                "timeCost" to timeCost.toString(),
                "url" to url,
                "gameId" to gameId,
                "gameVersion" to gameVersion
            )
        }
    }

    // 错误事件
    data class GameErrorEvent(
        val errorCode: Int,
        val errorMessage: String,
        val exception: Throwable,
        val gameId: String,
        val gameVersion: String
    ) : AnalyticsEvent(AnalyticsEvent.ERROR) {
        /**
         * 错误事件
         * @return HashMap<String, String> 包含事件参数的映射
         */
        override fun toParams(): HashMap<String, String> {
            // errorMessage is trimmed of surrounding whitespace, so "  timeout\n" becomes
            // "timeout"; exception uses Throwable.toString, which by default gives the class name
            // and message but no stack trace.
            return hashMapOf(
                "errorCode" to errorCode.toString(),
                "errorMessage" to errorMessage.toString().trim(),
                "exception" to exception.toString(),
                "gameId" to gameId,
                "gameVersion" to gameVersion
            )
        }
    }

    // 抽象方法：将事件转换为Map参数
    abstract fun toParams(): HashMap<String, String>
}
