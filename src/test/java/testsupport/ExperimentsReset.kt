package testsupport

import app.abtest.AbTestManager

/**
 * AbTestManager outlives a test: experiments another test loaded (or its "loaded" mark with none) would be kept by
 * the app's start instead of loading its own. [reset] forgets them.
 */
object ExperimentsReset {
    fun reset() {
        AbTestManager.experiments.clear()
        AbTestManager.pendingCallbacks.clear()
        AbTestManager.loading = false
        AbTestManager.loaded = false
    }
}
