/*
 * String checks under the name the room chat's medal builder uses: util.StringUtil.
 */
package strings

typealias StringUtil = util.StringUtil
