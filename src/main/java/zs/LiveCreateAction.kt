/*
 * Actions of going live that ChatLimitChecker checks against a call or mic the member is in; the
 * label names the action in the refusal shown.
 */
package zs

enum class LiveCreateAction(val label: String) {
    CREATE_LIVE("开播")
}
