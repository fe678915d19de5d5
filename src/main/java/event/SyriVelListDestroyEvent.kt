/*
 * EventBus event: the "my small teams" list screen went away.
 */
package event

class SyriVelListDestroyEvent
