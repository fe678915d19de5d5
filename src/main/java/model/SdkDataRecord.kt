/*
 * One record of SDK data to report: its schema (data type), message state, time and the payload.
 */
package model

class SdkDataRecord {
    var schema: String? = null
        private set
    var messageState: String? = null
        private set
    var timestamp: String? = null
        private set
    var message: String? = null
        private set

    fun setSchema(value: String): SdkDataRecord = apply { schema = value }
    fun setMessageState(value: String): SdkDataRecord = apply { messageState = value }
    fun setTimestamp(value: String): SdkDataRecord = apply { timestamp = value }
    fun setMessage(value: String): SdkDataRecord = apply { message = value }
}
