/*
 * Base of the app's own dialogs (privacy, upload avatar): the kit's dialog base, whose subclasses
 * give their content view, fill it, and set size and place before showing.
 */
package com.daltavia.ui.base.view

import android.content.Context
import com.obrovan.core.uikit.component.UiKitBaseDialog

abstract class BaseDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    UiKitBaseDialog(context, themeResId)
