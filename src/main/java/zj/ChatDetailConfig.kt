/*
 * Holds one process-wide, reassignable chat detail title with a default.
 */
package zj

object ChatDetailConfig {

    var title = "私信详情"
}
