/*
 * Posted when the member taps the single-team button under their own chat line: the room's H5
 * arguments for the single-team page.
 */
package singleteam

import com.obrovan.core.liveroom.utils.bean.H5ArgumentBean

class EventOpenSingleTeam(val argument: H5ArgumentBean)
