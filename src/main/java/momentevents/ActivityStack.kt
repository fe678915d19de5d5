/*
 * Posted when the moment theme (card colours) changes: open moment lists redraw their cards.
 */
package momentevents

class ActivityStack
