/*
 * FamilyRoomTopShareFragment (being written by h32c).
 */
package com.daltavia.ui.live.cproom.share

import androidx.fragment.app.Fragment

class FamilyRoomTopShareFragment : Fragment()
