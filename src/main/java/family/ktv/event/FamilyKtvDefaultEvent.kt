/*
 * Declares an event type with no fields of its own, extending BaseHost.
 */
package family.ktv.event

import common.base.BaseHost

class FamilyKtvDefaultEvent : BaseHost()
