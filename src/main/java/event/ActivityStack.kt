/*
 * Posted when a screen such as the greeting editor closes, so listeners can refresh what it changed.
 */
package event

class ActivityStack
