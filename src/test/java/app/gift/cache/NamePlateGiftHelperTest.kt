/*
 * A consumed relationship gift (gift_type 3) with a 密友 nameplate becomes, two seconds
 * later, a Gift that plays relation_good_friend.svga between the record's sender and target; a gift
 * of another type plays nothing.
 */
package app.gift.cache

import android.os.Looper
import com.daltavia.model.live.LiveMember
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.obrovan.data.message.bean.NamePlate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NamePlateGiftHelperTest {

    @Test
    fun closeFriendNameplatePlaysItsAnimationAfterTwoSeconds() {
        // The record's member and target are expected as the played gift's sender and target.
        val msg = CustomMsg().apply {
            giftConsumeRecord = GiftConsumeRecord().apply {
                member = LiveMember().apply { nickname = "甲" }
                target = LiveMember().apply { nickname = "乙" }
            }
        }
        // Builds gifts that differ only in gift_type, so only the type decides whether anything
        // plays.
        fun gift(type: Int) = GiftConsumeRecord.ConsumeGift().apply {
            name = "玫瑰"
            gift_type = type
            nameplate = NamePlate().apply { plate_name = "密友" }
        }
        val app = RuntimeEnvironment.getApplication()
        val played = mutableListOf<Gift>()
        // A type 2 gift with the same nameplate must never reach the callback.
        NamePlateGiftHelper.playNameplateGift(app, gift(2), msg) { played += it }
        NamePlateGiftHelper.playNameplateGift(app, gift(3), msg) { played += it }
        // idleFor moves the main looper's clock forward 1900 ms and runs whatever falls due, which
        // must be nothing before the two-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertTrue(played.isEmpty())

        // Another 200 ms brings the clock to 2100 ms, past the two-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // single() fails if the type 2 gift also played or if nothing played.
        val shown = played.single()
        assertEquals("玫瑰", shown.name)
        // The path is the failure message, so a wrong animation file is shown.
        assertTrue(shown.customSvgaFilePath, shown.customSvgaFilePath.endsWith("resources/relation_good_friend.svga"))
        assertEquals("甲" to "乙", shown.member.nickname to shown.target.nickname)
    }
}
