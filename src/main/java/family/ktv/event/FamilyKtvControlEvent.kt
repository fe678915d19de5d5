/*
 * Wraps a single isOpen flag as a data event derived from BaseHost.
 */
package family.ktv.event

import base.BaseHost

data class FamilyKtvControlEvent(val isOpen: Boolean) : BaseHost()
