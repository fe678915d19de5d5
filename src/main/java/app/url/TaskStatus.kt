/*
 * The step of a view task reported to the server: started, or completed after the wait.
 */
package app.url

enum class TaskStatus(val value: String) {
    START("start"),
    COMPLETE("complete")
}
