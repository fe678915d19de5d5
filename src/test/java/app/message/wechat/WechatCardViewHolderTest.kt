package app.message.wechat

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.daltavia.ui.message.view.MsgButtonCardView
import com.obrovan.data.message.bean.ExchangeWechat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The exchange-request card as the sender and receiver rows fill it: the sender sees the answer or
 * "awaiting", the receiver an undecided request with no label. (The rows themselves need the
 * binding mapper for their date line.)
 */
@RunWith(RobolectricTestRunner::class)
class WechatCardViewHolderTest {
    @Test
    fun cardShowsTheRequestState() {
        val card = MsgButtonCardView(ApplicationProvider.getApplicationContext())
        val accepted = ExchangeWechat().apply { status = ExchangeWechat.Status.ACCEPT.statusValue() }
        WechatApplyCardBinder.bindApplyCard(card, accepted, true)
        assertEquals("已同意", card.stateView.text.toString())
        assertEquals("申请和对方交换微信", card.contentView.text.toString())

        WechatApplyCardBinder.bindApplyCard(card, ExchangeWechat(), false)
        assertEquals(View.GONE, card.stateView.visibility)
        assertEquals("对方想和你交换微信", card.contentView.text.toString())
        assertEquals("同意", card.leftButton.text.toString())
    }
}
