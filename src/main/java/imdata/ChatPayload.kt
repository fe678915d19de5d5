/*
 * One message received from the IM service, read as text.
 */
package imdata

interface ChatPayload {
    fun text(): String?
}
