/*
 * Groups the EnableForPackages switches that force-enable wx for payment and for login.
 */
package com.daltavia.model.config.harmony

import annotation.Inject

@Inject
class HarmonyOsConfig(
    val force_enable_wx_for_payment: EnableForPackages? = null,
    val force_enable_wx_for_login: EnableForPackages? = null,
)
