/*
 * KickoutRepo kept for the running process: the (member, chat room) pairs recorded as kicked out.
 */
package kickout

class KickoutRepoImpl : KickoutRepo {
    override fun isKickedOut(uid: String, chatRoomId: String): Boolean {
        if (uid.isEmpty() || chatRoomId.isEmpty()) return false
        return synchronized(kicked) { kicked.contains(key(uid, chatRoomId)) }
    }

    override fun markKickedOut(uid: String, chatRoomId: String) {
        if (uid.isEmpty() || chatRoomId.isEmpty()) return
        synchronized(kicked) { kicked.add(key(uid, chatRoomId)) }
    }

    private fun key(uid: String, chatRoomId: String) = "$uid@$chatRoomId"

    companion object {
        private val kicked = HashSet<String>()
    }
}
