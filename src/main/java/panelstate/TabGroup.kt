/*
 * The tabs the gift panel shows for the selected members, and how they were chosen.
 */
package panelstate

import com.daltavia.ui.live.business.quadelio.bean.QuadeLioTabState

data class TabGroup(val state: ActivityStack, val tabs: List<QuadeLioTabState>)
