/*
 * Empty event type that only inherits BaseHost and carries no data of its own.
 */
package app.event

import base.BaseHost

class EventBase : BaseHost()
