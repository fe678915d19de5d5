/*
 * One camera frame handed to frame listeners and processors: pixel data, size and rotation.
 */
package frame

class Frame(val data: ByteArray, val width: Int, val height: Int, val rotation: Int = 0)
