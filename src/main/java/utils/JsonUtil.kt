/*
 * JSON parsing under the name the room chat's medal builder uses: json.JsonUtils (null for blank or
 * malformed input).
 */
package utils

typealias JsonUtil = json.JsonUtils
