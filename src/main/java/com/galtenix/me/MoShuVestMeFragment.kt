/*
 * The "me" tab of the MoShu vest package (route /homa_page/tab/me_moshu). It is the vest me screen
 * (VestFlavor picks its layout and rows); the MoShu* helpers read its rows through the two view
 * lookups below, as the VestMe* helpers do through VestMeFragment's getters.
 */
package com.galtenix.me

import android.view.View
import com.daltavia.ui.message.view.MaskGuideView
import me.daltavia.R

class MoShuVestMeFragment : VestMeFragment()

/** The guide mask over the invisibility row of the inflated me layout. */
internal val View.maskGuideView: MaskGuideView?
    get() = findViewById(R.id.maskGuideView)

/** The invisibility row that the mask guide points at. */
internal val View.invisibleItem: View?
    get() = findViewById(R.id.invisibleItem)
