/*
 * kotlinx.coroutines' CoroutineScope, under the name these collect blocks import.
 */
package EB

typealias sam = kotlinx.coroutines.CoroutineScope
