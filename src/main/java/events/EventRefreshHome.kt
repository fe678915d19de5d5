/*
 * Posted to make the home list reload its first page.
 */
package events

class EventRefreshHome
