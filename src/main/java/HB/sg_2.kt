/*
 * kotlinx.coroutines' Flow, under the name these data sources import.
 */
package HB

typealias sg_2<T> = kotlinx.coroutines.flow.Flow<T>
