/*
 * Common base of the list items the server sends (bubbles, backgrounds); serializable so an item
 * can travel in a Bundle.
 */
package base

import java.io.Serializable

open class BaseElement : Serializable
