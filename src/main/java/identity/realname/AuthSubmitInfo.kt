/*
 * Declares an event type built on EventBuilder under the fixed name submit_info.
 */
package identity.realname

import analytics.EventBuilder

class AuthSubmitInfo : EventBuilder("submit_info")    /*提交授权信息*/
