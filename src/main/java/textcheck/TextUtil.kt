/*
 * The text checks of the chat rows, under the name the picture row imports them.
 */
package textcheck

typealias TextUtil = textutil.TextUtil
