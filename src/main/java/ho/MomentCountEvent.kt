/*
 * Told by the recommended moment feed when it comes to the front: whether it holds any items.
 */
package ho

class MomentCountEvent(val hasMoments: Boolean)
