/*
 * Posted when youth (teen) mode is closed; the main screen then uploads the location again.
 */
package teenevent

class CloseWelvoMexEvent
