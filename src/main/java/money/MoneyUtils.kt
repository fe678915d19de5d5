/*
 * The wallet balance formatter (MoneyFormatter), under the name the drawer panels import it by.
 */
package money

typealias MoneyUtils = MoneyFormatter
