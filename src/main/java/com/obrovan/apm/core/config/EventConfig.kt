/*
 * Event collection settings, inheriting the base switches, with a fixed log store name.
 */
package com.obrovan.apm.core.config

import injection.Inject

@Inject
class EventConfig : BaseConfig() {
    val logStore: String = "apm-event"
}
