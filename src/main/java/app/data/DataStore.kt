/*
 * Marker interface with no members, implemented by storage backends such as DatabaseStore.
 */
package app.data

interface DataStore {

}
