/*
 * Builds an SdkDataRecord from the four strings through its chained setters and submits it to the
 * instance returned by ServiceLocator.getInstance().
 */
package app.sdk

import model.SdkDataRecord
import report.ServiceLocator

object Reporter {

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
