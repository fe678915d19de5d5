/*
 * kotlinx.coroutines' StateFlow, under the name the live-room data sources import (callers read .value).
 */
package HB

typealias sal<T> = kotlinx.coroutines.flow.StateFlow<T>
