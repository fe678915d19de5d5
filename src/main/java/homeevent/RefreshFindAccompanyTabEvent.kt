/*
 * Asks the accompany tab of the live page to reload.
 */
package homeevent

class RefreshFindAccompanyTabEvent
