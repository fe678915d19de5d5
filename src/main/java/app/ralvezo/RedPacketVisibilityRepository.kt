/*
 * Decides whether the red packet dialog may show and counts the dialogs shown.
 */
package app.ralvezo

interface RedPacketVisibilityRepository {

    suspend fun checkShowRedPacketDialog(): Boolean

    suspend fun getRedPacketInfo(category: String): String?

    fun increaseDialogCount()
}
