/*
 * kotlinx.coroutines' FlowCollector, under the name these collectors import.
 */
package HB

typealias sh_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
