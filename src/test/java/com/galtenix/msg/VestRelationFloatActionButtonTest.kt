/*
 * The relation float layout (fragment_relation_float_action) holds the vest intimacy badge; with the
 * built-in flavor's style 5 it shows the friendship's score (10,000 and up in "w") and level.
 */
package com.galtenix.msg

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ui.message.bean.BosomFriendsDetailsBean
import me.daltavia.R
import me.daltavia.databinding.FragmentRelationFloatActionBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VestRelationFloatActionButtonTest {

    @Test
    fun badgeShowsScoreAndLevel() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val badge = FragmentRelationFloatActionBinding.inflate(LayoutInflater.from(activity)).relationFloatVest

        badge.showView(BosomFriendsDetailsBean().apply { score = 15000; level = 6 })

        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("1.5w", badge.findViewById<TextView>(R.id.Y20)!!.text.toString())
        assertEquals("亲密6级", badge.findViewById<TextView>(R.id.K00)!!.text.toString())
    }
}
