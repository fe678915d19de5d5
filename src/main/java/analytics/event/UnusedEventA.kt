/*
 * Declares UnusedEventA, a class with no properties or methods.
 */
package analytics.event

class UnusedEventA
