/*
 * Declares a single callback that receives each Event delivered to a listener.
 */
package app.moment.report

import event.Event

interface EventListener {
    fun onEvent(event: Event)
}
