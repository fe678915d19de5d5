/*
 * Which camera a capture uses.
 */
package facing

enum class CameraFacing {
    FRONT,
    BACK
}
