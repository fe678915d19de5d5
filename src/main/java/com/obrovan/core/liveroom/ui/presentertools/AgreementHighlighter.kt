/*
 * The presenter tool type under the name several tools and the tool panel adapters use.
 */
package com.obrovan.core.liveroom.ui.presentertools

typealias AgreementHighlighter = PresenterToolType
