package app.dbmonitor

/**
 * 数据库性能日志的TAG
 */
val perfTag = "database-performance"

/** The same tag for callers that name it through the object. */
object DatabasePerfTag {
    val perfTag = "database-performance"
}
