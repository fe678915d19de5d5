/*
 * Marker type over Service2 with no members of its own. Implementations receive events through
 * Service2's onEvent.
 */
package recommend.sensors

import service.Service2

interface SensorsEventTracker : Service2
