/*
 * The analytics channel SensorsInitializer looks up through analytics.ServiceLocator: it takes the
 * Sensors callback that hands its events to the SDK, and the signed-in member's id. Implementations
 * are registered with service.ServiceLocator (or found by ServiceLoader); with none, both steps are skipped.
 */
package service

import callback.SensorsCallback

interface AnalysisService {
    fun register(callback: SensorsCallback)

    fun login(uid: String)
}
