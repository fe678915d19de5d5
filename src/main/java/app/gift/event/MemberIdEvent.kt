/*
 * BaseHost event that holds one mutable, nullable member id.
 */
package app.gift.event

import base.BaseHost

class MemberIdEvent(var memberId: String?) : BaseHost()
