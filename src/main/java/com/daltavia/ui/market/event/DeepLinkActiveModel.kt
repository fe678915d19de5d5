/*
 * A launch from another app's deep link: the back button's label and URL that return to it, and
 * the source ("vivo", "oppo", ...).
 */
package com.daltavia.ui.market.event

class DeepLinkActiveModel(val backName: String?, val backUrl: String?, val activeSource: String?)
