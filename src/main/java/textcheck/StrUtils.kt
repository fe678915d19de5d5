/*
 * The text checks, under the name the small-team live rows import them.
 */
package textcheck

typealias StrUtils = textutil.TextUtil
