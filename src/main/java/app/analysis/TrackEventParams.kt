/*
 * The click event of a page element, by the element's text.
 */
package app.analysis

data class TrackEventParams(val elementContent: String, val event: String = "ElementClick")
