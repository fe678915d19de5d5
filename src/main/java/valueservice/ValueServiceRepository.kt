/*
 * The value services (paid chat privileges such as seeing when the other side read a message)
 * that the member holds in the open chat, as a flow the chat's view models watch.
 */
package valueservice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ValueServiceRepository {
    private val privileges = MutableStateFlow<List<String>>(emptyList())

    fun getPrivilegeFlow(): Flow<List<String>> = privileges

    fun setPrivileges(list: List<String>) {
        privileges.value = list
    }
}
