/*
 * The theme-aware colour and drawable look-ups of resource.ResourceColorUtil, under the package
 * these callers import.
 */
package res

typealias ResourceColorUtil = resource.ResourceColorUtil
