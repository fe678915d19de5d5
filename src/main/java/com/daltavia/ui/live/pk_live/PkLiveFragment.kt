/*
 * The PK live room page of the live-room container (also its page for rooms of no known kind); its
 * room comes in the arguments the container gives it.
 */
package com.daltavia.ui.live.pk_live

import androidx.fragment.app.Fragment

class PkLiveFragment : Fragment()
