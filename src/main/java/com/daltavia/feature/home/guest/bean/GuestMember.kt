/*
 * A member of the guest home list (GET guest member list): the common member fields.
 */
package com.daltavia.feature.home.guest.bean

import com.obrovan.data.account.bean.BaseMemberBean

class GuestMember : BaseMemberBean()
