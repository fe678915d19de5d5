/*
 * Maps true to VISIBLE and false to GONE, so a hidden view gives up its layout space.
 */
package com.daltavia.utils

import android.view.View

fun Boolean.toVisibility() = if(this) View.VISIBLE else View.GONE
