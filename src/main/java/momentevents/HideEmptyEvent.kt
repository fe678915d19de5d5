/*
 * Asks the member's moment list to hide its empty page.
 */
package momentevents

class HideEmptyEvent
