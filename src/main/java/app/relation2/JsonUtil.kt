/*
 * The app's shared Gson holder (json.JsonUtil), under the name the fast-video view model imports.
 */
package app.relation2

typealias JsonUtil = json.JsonUtil
