/*
 * The named log channels of logging.LoggerFactory, under the name these files import.
 */
package pa

typealias LoggerProvider = logging.LoggerFactory
