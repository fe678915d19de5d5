/*
 * The recent visitors as a card list (opened in the fragment container when the visitor-card
 * experiment is on). Minimal host: shows the card list screen's layout.
 */
package com.daltavia.ui.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import me.daltavia.R

class RecentVisitorCardUI : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ui_recent_visitor_card, container, false)
}
