/*
 * Posted after a moment is published; type "createNomalMoment" is a plain moment, which the
 * member's moment list reloads for.
 */
package momentevents

class CreateMomentEvent(val type: String?)
