/*
 * The same logging front as log.Logger2, under the name these files import.
 */
package pa

typealias Logger2 = log.Logger2
