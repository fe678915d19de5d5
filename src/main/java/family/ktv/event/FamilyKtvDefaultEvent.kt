/*
 * Declares an event type with no fields of its own, extending BaseHost.
 */
package family.ktv.event

import base.BaseHost

class FamilyKtvDefaultEvent : BaseHost()
