/*
 * Declares UnusedEventB, a class with no properties or methods.
 */
package analytics.event

class UnusedEventB
