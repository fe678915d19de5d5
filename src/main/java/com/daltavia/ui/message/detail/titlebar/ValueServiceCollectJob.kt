/*
 * Suspends while collecting the value-service flow, feeding each value to ThemeColorCollector.
 */
package com.daltavia.ui.message.detail.titlebar

class ValueServiceCollectJob(private val fragment: MessageTitleBarFragment) {

    suspend fun run() {
        fragment.valueServiceViewModel.valueFlow().collect(ThemeColorCollector(fragment))
    }
}
