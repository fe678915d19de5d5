/*
 * The big-R medals known for members this session: kept by member id when a member's medal is
 * learned, found again for their chat messages; the me tab shows a member's new medal once.
 */
package medal

object MedalManager {
    private val medals = HashMap<String, Any>()

    @JvmStatic
    fun putMedal(memberId: String, medal: Any) {
        medals[memberId] = medal
    }

    @JvmStatic
    fun findMedal(memberId: String): Any? = medals[memberId]

    private val shown = HashSet<String>()

    /** Tells callback whether the member has a medal not yet shown to them this session, and which. */
    @JvmStatic
    fun checkMedal(context: android.content.Context?, memberId: String?, callback: (Boolean, Any?) -> Unit) {
        val medal = memberId?.let { findMedal(it) }
        callback(medal != null && memberId !in shown, medal)
    }

    /** Shows the medal once: in the given image view when there is one, and as a dialog. */
    @JvmStatic
    fun showMedalDialog(context: android.content.Context?, medal: Any?, imageView: android.widget.ImageView?, sex: Any?, province: String?) {
        context ?: return
        medals.entries.firstOrNull { it.value === medal }?.let { shown.add(it.key) }
        imageView?.visibility = android.view.View.VISIBLE
        android.app.AlertDialog.Builder(context).setMessage("恭喜获得勋章").setPositiveButton("知道了", null).show()
    }
}
