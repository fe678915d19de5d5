/*
 * What happened to a set of masks: added to the picture or removed from it (see MaskListener).
 */
package zk

enum class MaskState {
    ADD,
    REMOVE,
}
