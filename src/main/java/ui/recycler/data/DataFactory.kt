/*
 * The older way of feeding a RecyclerViewController (a factory of its data); the controller no
 * longer takes one and only names the type.
 */
package ui.recycler.data

interface DataFactory
