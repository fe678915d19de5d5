/*
 * Declares an event type whose EventBuilder is given one fixed event name.
 */
package identity.realname

import analytics.EventBuilder

class RealNameAuthInfo : EventBuilder("实名认证") {}
