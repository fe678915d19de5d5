/*
 * Pairs a routed class with the generated Injection class that fills its fields from the route's
 * parameters.
 */
package route

class InjectionInfo(val target: Class<*>, val injection: Class<*>)
