/*
 * Suspends while collecting the value-service flow, feeding each value to ThemeColorCollector.
 */
package com.daltavia.ui.message.detail.titlebar

class ValueServiceCollectJob(private val fragment: MessageTitleBarFragment) {

    suspend fun run() {
        fragment.valueServiceViewModel.valueFlow().collect(ThemeColorCollector(fragment))
    }
}

/** Collects the value service's theme into [lifecycleOwner]'s title bar until the collecting scope ends. */
suspend fun valueservice.ValueServiceViewModel.collectValueService(lifecycleOwner: MessageTitleBarFragment) =
    ValueServiceCollectJob(lifecycleOwner).run()
