/*
 * Wraps one success flag in a BaseHost subtype, with data-class equality and copy.
 */
package gift.result

import base.BaseHost

data class EventSentGlandResult(val isSuccess: Boolean) : BaseHost()
