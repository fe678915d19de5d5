package app.refresh

import logging.Logger

/*
 * The log channel of list refreshing, image loading and screen capture: RefreshManager's logger.
 * Callers reach it as RefreshLogs.getRefreshLogger() or RefreshLogs.refreshLogger.
 */
object RefreshLogs {
/**
 * 获取下拉刷新日志实例
 */
@JvmStatic
fun getRefreshLogger(): Logger = RefreshManager.logger

    @get:JvmName("refreshLoggerField")
    val refreshLogger: Logger
        get() = getRefreshLogger()
}
