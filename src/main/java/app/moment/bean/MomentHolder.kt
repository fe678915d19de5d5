/*
 * Wraps a possibly null Moment in a BaseHost subclass so it can travel as a host value.
 */
package app.moment.bean

import base.BaseHost
import com.daltavia.feature.moment.common.bean.Moment

class MomentHolder(val moment: Moment?) : BaseHost()
