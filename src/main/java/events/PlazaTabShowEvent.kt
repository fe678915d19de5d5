/*
 * Posted when the home screen has worked out whether its square (plaza) tab shows.
 */
package events

class PlazaTabShowEvent(val show: Boolean)
