/*
 * The search corner of a home tab: the search button, the create-room button (matchmakers only)
 * and their container. A tap on search runs onSearchClick, which hands it to the tab's search
 * presenter.
 */
package com.daltavia.ui.home.mvp.view

import android.view.View

class HomeSearchView(
    val searchButton: View?,
    val createButton: View?,
    val container: View?,
    private val onSearchClick: () -> Unit
) {
    init {
        searchButton?.setOnClickListener { onSearchClick() }
    }

    fun setSearchVisible(visible: Boolean) {
        searchButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCreateVisible(visible: Boolean) {
        createButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCreateClickListener(listener: View.OnClickListener?) {
        createButton?.setOnClickListener(listener)
    }
}
