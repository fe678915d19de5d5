/*
 * Posted when the location permission state may have changed: whether the home and moment lists
 * should show their location-permission tip.
 */
package homeevent

class LocationRefreshEvent(val showPermission: Boolean)
