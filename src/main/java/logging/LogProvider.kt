/*
 * The app logger (AppLogger), under the name the me screens import it by.
 */
package logging

typealias LogProvider = AppLogger
