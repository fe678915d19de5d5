package app.refresh

import app.log.Logger

/**
 * 获取下拉刷新日志实例
 */
fun getRefreshLogger(): Logger = RefreshManager.logger
