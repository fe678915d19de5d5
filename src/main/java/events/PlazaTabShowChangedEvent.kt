/*
 * Posted when the square (plaza) tab's visibility setting changed: the home screen rebuilds its
 * tabs when the tab must appear or go.
 */
package events

class PlazaTabShowChangedEvent(val show: Boolean)
