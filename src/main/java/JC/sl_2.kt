/*
 * EventBus's @Subscribe, under the name these files import.
 */
package JC

typealias sl_2 = org.greenrobot.eventbus.Subscribe
