/*
 * The engine-level client role; value is the raw role the SDKs take (1 broadcaster, 2 audience).
 */
package video

enum class ClientRole(val value: Int) {
    BROADCASTER(1),
    AUDIENCE(2),
}
