/*
 * One entry of a stored list (the lazy storage list's element).
 */
package app.model

class Item
