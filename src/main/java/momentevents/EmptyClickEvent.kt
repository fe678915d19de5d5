/*
 * Tells the member's moment list whether its empty page may be tapped (value false: a
 * no-moment page without a button, no refresh).
 */
package momentevents

class EmptyClickEvent(val value: Boolean?)
