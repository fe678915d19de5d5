/*
 * The member a gift went to or came from, as the return-gift popup (gift4.GiftReturnBean) holds it.
 */
package com.obrovan.core.liveroom.repo.bean

class GiftMember
