/*
 * Builds ChorusRankAdapter over two ChorusRankItem entries and creates and binds one view holder
 * per position in a bare FrameLayout parent. It then reads the bound views. The second item sets
 * no tagType, so its tag view is expected GONE, while the first, with tagType 1, shows it.
 */
package app.ktv.ui

import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.ktv.model.ChorusRankItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The KTV chorus rank list shows each singer's nickname and score; the tag only for tag type 1.
@RunWith(RobolectricTestRunner::class)
class ChorusRankAdapterTest {

    @Test
    fun rowsShowNicknameScoreAndTag() {
        val adapter = ChorusRankAdapter(
            listOf(
                ChorusRankItem(nickname = "Ann", score = 95, grade = "s", tagType = 1),
                ChorusRankItem(nickname = "Bo", score = 70, grade = "A")
            )
        )
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // View type 0 is used for every row; itemCount gives the positions 0 and 1.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
        }

        val first = rows[0].itemView
        assertEquals("Ann", first.requireViewById<android.widget.TextView>(me.daltavia.R.id.tv_nickname).text.toString())
        // The integer score 95 is bound as the text "95".
        assertEquals("95", first.requireViewById<android.widget.TextView>(me.daltavia.R.id.tv_score).text.toString())
        assertEquals(View.VISIBLE, first.requireViewById<View>(me.daltavia.R.id.iv_tag).visibility)
        assertEquals(View.GONE, rows[1].itemView.requireViewById<View>(me.daltavia.R.id.iv_tag).visibility)
    }
}
