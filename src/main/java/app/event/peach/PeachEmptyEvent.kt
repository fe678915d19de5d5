/*
 * Event with no payload; its class alone is the signal it sends.
 */
package app.event.peach

import base.BaseHost

class PeachEmptyEvent : BaseHost()
