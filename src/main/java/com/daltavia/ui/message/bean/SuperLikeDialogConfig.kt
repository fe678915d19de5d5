/*
 * Texts of the super-like answer sheet: content, cancel and accept button labels.
 */
package com.daltavia.ui.message.bean

import base.BaseModel

class SuperLikeDialogConfig : BaseModel() {
    var content: String? = null
    var cancel: String? = null
    var accept: String? = null
}
