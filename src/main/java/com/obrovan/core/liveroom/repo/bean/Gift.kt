/*
 * A gift of the live room's gift list, as the return-gift popup (gift4.GiftReturnBean) lists them.
 */
package com.obrovan.core.liveroom.repo.bean

class Gift
