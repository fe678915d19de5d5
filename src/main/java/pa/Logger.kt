/*
 * The logger type of logging.Logger, under the name these files import.
 */
package pa

typealias Logger = logging.Logger
