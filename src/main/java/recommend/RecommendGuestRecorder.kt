/*
 * The guests whose recommend invite pop-ups were shown in this process, in the order shown (a
 * guest already recommended can be told apart from a new one).
 */
package recommend

class RecommendGuestRecorder private constructor() {
    private val guests = LinkedHashSet<String>()

    @Synchronized
    fun record(guestId: String?) {
        if (!guestId.isNullOrEmpty()) guests.add(guestId)
    }

    @Synchronized
    fun isRecorded(guestId: String?): Boolean = guestId != null && guests.contains(guestId)

    companion object {
        @JvmStatic
        val instance = RecommendGuestRecorder()
    }
}
