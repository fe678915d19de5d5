/*
 * Loads chorus member avatars one by one, with the option of moving the member whose id equals
 * userId to the front, then emits the bitmaps that loaded as a single list.
 */
package app.ktv.viewmodel

import android.graphics.Bitmap
import com.daltavia.feature.live.familyroom.ktv.bean.Member
import kotlinx.coroutines.CoroutineScope

internal class ChorusAvatarLoader(
    private val pinSelf: Boolean,
    private val members: List<Member>?,
    private val viewModel: FamilyKtvViewModel,
    private val userId: String?,
) {
    suspend fun CoroutineScope.load() {
        val urls =
            if (pinSelf) {
                // Move the matching member to the front so their avatar comes first
                val target = members?.find { it.id == userId }
                // Works on a copy so the caller's members list keeps its order.
                val sorted = members?.toMutableList()
                if (target != null) {
                    sorted?.remove(target)
                    sorted?.add(0, target)
                }
                sorted?.map { it.avatar_url } ?: ArrayList()
            } else {
                members?.map { it.avatar_url } ?: ArrayList()
            }

        val bitmaps = ArrayList<Bitmap>()
        for (url in urls) {
            // Null results are dropped, so bitmaps may be shorter than urls and positions can
            // shift.
            viewModel.loadAvatarBitmap(url)?.let { bitmap -> bitmaps.add(bitmap) }
        }
        viewModel.avatarBitmaps.emit(bitmaps)
    }
}
