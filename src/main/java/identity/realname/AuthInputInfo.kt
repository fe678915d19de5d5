/*
 * Declares an event type built on EventBuilder under the fixed name input_info.
 */
package identity.realname

import analytics.EventBuilder

class AuthInputInfo : EventBuilder("input_info")   /*输入授权信息*/
