/*
 * How a route target is treated by the router: an Activity that is started by Intent, a Fragment
 * that is created with the route's parameters as arguments, or a component class that is
 * instantiated and handed the request (scheme handlers, services).
 */
package route

enum class InjectionType {
    ACTIVITY,
    FRAGMENT,
    COMPONENT
}
