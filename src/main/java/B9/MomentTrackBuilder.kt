/*
 * A moment event as the moment screens report it to the dot (event) log: the page, the event, the
 * element, the recommendation that listed the moment and the member it concerns.
 */
package B9

class MomentTrackBuilder {
    var page: String = ""
        private set
    var event: String = ""
        private set
    var element: String = ""
        private set
    var recomId: String? = null
        private set
    var targetUser: String? = null
        private set
    /** Whether the target member is another member than the one signed in. */
    var isOtherUser: Boolean = false
        private set

    fun setPage(page: String) = apply { this.page = page }

    fun setEvent(event: String) = apply { this.event = event }

    fun setElement(element: String) = apply { this.element = element }

    fun setRecomId(recomId: String?) = apply { this.recomId = recomId }

    fun setTargetUser(memberId: String?, isOther: Boolean) = apply {
        targetUser = memberId
        isOtherUser = isOther
    }
}
