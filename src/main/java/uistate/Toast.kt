/*
 * A message the family room shows as a toast; a null text shows nothing.
 */
package uistate

data class Toast(val text: String?)
