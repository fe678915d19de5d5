/*
 * androidx's @Keep (the subscriber methods EventBus finds by reflection), under the name these
 * files use.
 */
package i

typealias s = androidx.annotation.Keep
