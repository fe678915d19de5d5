/*
 * The exposure event of a page element, by the element's text.
 */
package app.analysis

data class TrackElementShowParams(val elementContent: String, val event: String = "ElementShow")
