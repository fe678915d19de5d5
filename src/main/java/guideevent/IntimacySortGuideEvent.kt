/*
 * Shows the one-time guide for sorting conversations by intimacy.
 */
package guideevent

class IntimacySortGuideEvent
