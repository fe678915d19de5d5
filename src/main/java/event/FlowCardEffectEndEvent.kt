/*
 * EventBus event: the room's flow-card effect has ended (run out or stopped), posted by the
 * presenter's flow-card tool.
 */
package event

class FlowCardEffectEndEvent
