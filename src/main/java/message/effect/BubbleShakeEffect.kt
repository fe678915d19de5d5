/*
 * Shakes a given view sideways when a message item carries a shake-type dynamic effect and is
 * newer than any already shown for its member pair. playEffect checks the item, compares its
 * message id with the stored largest id, saves the new id, then calls shakeView with a direction
 * based on the sender.
 */
package message.effect

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import com.daltavia.ui.message.bean.MessageUIBean
import display.DensityUtils
import storage.StorageManager

private const val KEY_PREFIX_DYNAMIC_EFFECT = "DynamicEffect_SHAKE_"

class BubbleShakeEffect {

    private var hasPlayed = false

    fun playEffect(firstItem: MessageUIBean?, effectView: View?) {
        if (effectView == null) return
        if (firstItem == null
            || firstItem.mDynamicEffect == null
            || hasPlayed
        ) {
            return
        }

        // This is set before the member, id and type checks, so once an item with a dynamic effect
        // gets here, every later call on this instance returns early, even if this call shakes
        // nothing.
        hasPlayed = true

        val conversation = firstItem.mConversation
        val selfId = conversation?.selfMember()?.id
        val otherId = firstItem.mConversation?.otherSideMember()?.id
        if (selfId == null || otherId == null) return
        if (TextUtils.equals(selfId, otherId)) return

        // 功能：按会话记录已经播放过的最大 msgId
        // 规则：当前 msgId 大于记录值时才播放，并更新记录
        val key = KEY_PREFIX_DYNAMIC_EFFECT + (selfId + otherId).hashCode()
        // The key depends on the order of the two ids: selfId "a" with otherId "b" hashes "ab",
        // not "ba". The default is 0 when nothing is stored.
        val maxID = StorageManager.getSecondaryStore().getLong(key, 0)

        // A missing or non-numeric msgId becomes 0, which is not above the default of 0, so that
        // item never shakes.
        val firstMsgId = firstItem.mMessage?.msgId?.toLongOrNull() ?: 0L

        if (firstMsgId <= maxID) {
            return
        }
        // The id is saved before the effect type is checked, so a newer item of another type still
        // raises the record. For example, with 120 stored, id 121 saves 121, and a later 121 is
        // skipped.
        StorageManager.getSecondaryStore().putLong(key, firstMsgId)

        val dynamicEffect = firstItem.mDynamicEffect ?: return
        if (dynamicEffect.dynamicEffectType != 1) {
            return
        }

        val midreture = DensityUtils.dp(64)

        // Items sent by this user swing left by 64 dp first, and others swing right.
        if (firstItem.mIsMeSend == true) {
            shakeView(effectView, -midreture)
        } else {
            shakeView(effectView, midreture)
        }
    }

    private fun shakeView(target: View?, middle: Float) {
        if (target == null) return

        // The view moves from 0 to middle and back in 500 ms. REVERSE with repeatCount 1 plays it
        // once more backwards, giving two swings in about 1000 ms.
        ObjectAnimator.ofFloat(target, "translationX", 0f, middle, 0f).apply {
            duration = 500
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = 1
        }.start()
    }
}
