/*
 * Options of a route that starts an activity: a base Intent whose flags the started Intent takes
 * (for example CLEAR_TOP|SINGLE_TOP to bring back an open screen).
 */
package app.router

import android.content.Intent

data class RouteOptions(val intent: Intent? = null)
