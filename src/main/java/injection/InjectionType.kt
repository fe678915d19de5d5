/*
 * The route table names the page treatment under this package; it is the router's own type.
 */
package injection

typealias InjectionType = route.InjectionType
