/*
 * Asks the CP room page to lay out its chat list again; type 1 asks for the wider padding.
 */
package event

class FindCPTabEvent(val type: Int = 0)
