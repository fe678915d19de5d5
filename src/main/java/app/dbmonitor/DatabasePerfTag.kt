package app.dbmonitor

/**
 * 数据库性能日志的TAG
 */
val perfTag = "database-performance"
