/*
 * Posted when the recommended lists must reload (the recommendation switch or the location changed).
 */
package homeevent

class RecommendRefreshEvent
