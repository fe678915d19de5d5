/*
 * Mutable holder for an optional title and description, each null until assigned.
 */
package com.galtenix.member_detail.model

import model.BaseModel

class BaseInfoMiYouVestBean : BaseModel() {
    var title: String? = null
    var desc: String? = null
}
