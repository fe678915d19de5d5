/*
 * The context checks (util.ContextUtils), under the name the me screens import them by.
 */
package uiutil

typealias ContextUtil = util.ContextUtils
