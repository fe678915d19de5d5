/*
 * The recent visitors as a card list (opened in the fragment container when the visitor-card
 * experiment is on): the page of its layout ui_recent_visitor_card, the visitor tab's page, which
 * pages v3/chats/recent_visitor into its card grid.
 */
package com.daltavia.ui.message.fragment

typealias RecentVisitorCardUI = TabQianYuRecentVisitorFragment
