/*
 * The gift panel's style (GiftStyle) under the name the chat title bar uses to open the panel.
 */
package com.daltavia.ui.gift.widget

typealias QuadeLioMode = GiftStyle
