/*
 * The string checks of util.StringUtils, under the name these files import.
 */
package app.util

typealias StringUtils = util.StringUtils
