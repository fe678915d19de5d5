/*
 * Told which university row of UniversityAdapter was tapped.
 */
package com.daltavia.ui.me.adapter

import com.daltavia.ui.me.bean.UniversityBean

interface OnUniversityClickListener {
    fun onItemClick(bean: UniversityBean?)
}
