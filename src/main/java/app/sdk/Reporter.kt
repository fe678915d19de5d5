/*
 * Builds an SdkDataRecord from the four strings through its chained setters and submits it to the
 * instance returned by ServiceLocator.getInstance().
 */
package app.sdk

import model.SdkDataRecord
import report.ServiceLocator

object Reporter {
    /** A gravity level-up shown in a room ([name]: its kind), with the member, room and the room's PK. */
    fun trackGravityUp(name: String, memberId: String?, roomId: String?, pkUuid: String?) {
        zj.SensorsTracker.track("gravity_up", mapOf("name" to name, "member_id" to memberId, "room_id" to roomId, "pk_uuid" to pkUuid))
    }


    /**
     * @param schema 数据类型
     * @param messageState 信息状态
     * @param timestamp 当前时间
     * @param message sdk数据
     */
    fun sendData(schema: String, messageState: String, timestamp: String, message: String) {
        ServiceLocator.getInstance().submit(SdkDataRecord().setSchema(schema).setMessageState(messageState).setTimestamp(timestamp).setMessage(message))
    }
}
