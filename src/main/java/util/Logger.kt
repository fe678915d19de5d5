/*
 * The app's logger (logging.Logger) under the name the feature files import it by.
 */
package util

typealias Logger = logging.Logger
