/*
 * The IM sync's cursors while the app runs: the highest offline-message box sequence id pulled and
 * the time of the last conversation-list pull. MsgRepository advances them and saves each to
 * KeyValueStore ("zy_box_v1" and "zy_last_conv_time_v1" followed by the member id); null until read
 * back from there or advanced.
 */
package sync

object SyncState {
    @Volatile
    var boxSeqId: Long? = null

    @Volatile
    var lastConvTime: Long? = null
}
