/*
 * Extends BaseBean with one online flag, which is null until assigned.
 */
package com.daltavia.ui.message.bean

import base.BaseBean

class MemberStatusBean : BaseBean() {
    var mOnline: Boolean? = null
}
