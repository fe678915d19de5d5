/*
 * Posted when the home feed's location choice matters again (the same-city page was selected, or
 * the location was refreshed): the home tab redraws its location label. show tells whether the
 * location selector is wanted.
 */
package events

class ShowLocationEvent(val show: Boolean = true)
