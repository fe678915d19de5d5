/*
 * Drives ReverbConfigAdapter without a RecyclerView. It builds and binds a holder by hand, clicks
 * the icon, then binds again. It checks that the callback got the POP preset, that the configs'
 * isSelected flags swapped and that the row now carries the selected background.
 */
package app.ktv.ui

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ktv.model.ReverbConfig
import audio.ReverbMode
import com.daltavia.feature.live.familyroom.ktv.NumberUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The KTV reverb picker: each preset row shows its name, a tap on the icon reports the preset,
// and the owner's updateSelection moves the highlight to it.
@RunWith(RobolectricTestRunner::class)
class ReverbConfigAdapterTest {

    @Test
    fun tapReportsPresetAndSelectionMovesHighlight() {
        val configs = listOf(
            ReverbConfig(true, NumberUtils.KTV, ReverbMode.KTV),
            ReverbConfig(false, NumberUtils.POP, ReverbMode.POP)
        )
        var chosen: ReverbConfig? = null
        lateinit var adapter: ReverbConfigAdapter
        // The callback uses adapter itself, so lateinit lets the lambda capture it before it is
        // assigned. A click both records the config and calls updateSelection, acting as the
        // owning screen would.
        adapter = ReverbConfigAdapter(configs) { chosen = it; adapter.updateSelection(it) }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        // Binds position 1, the POP config, which is created unselected, so the row starts with no
        // background.
        val pop = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        val row = pop.itemView
        assertEquals("流行", row.findViewById<android.widget.TextView>(me.daltavia.R.id.tv_reverb_name)!!.text)
        assertNull(row.background)

        row.findViewById<android.view.View>(me.daltavia.R.id.iv_reverb_icon)!!.performClick()
        // The holder was bound by hand, so it is bound again by hand to show the state
        // updateSelection left in configs.
        adapter.onBindViewHolder(pop, 1)

        assertEquals(ReverbMode.POP, chosen?.reverbType)
        // KTV, selected at the start, is cleared and POP is set, so exactly one config ends up
        // selected.
        assertEquals(listOf(false, true), configs.map { it.isSelected })
        assertNotNull(row.background)
        // Robolectric's shadow records which drawable resource built the background, so this pins
        // the selected-state drawable and not just any background.
        assertEquals(NumberUtils.reverbSelectedBackground, shadowOf(row.background).createdFromResId)
    }
}
