/*
 * Asks the party pages to rebuild their tab row from the current switches.
 */
package event

class ReloadTabsEvent
