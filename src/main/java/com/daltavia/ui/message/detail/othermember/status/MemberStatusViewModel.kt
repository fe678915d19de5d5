/*
 * The other chat member's status view model, under the name the title bar uses.
 */
package com.daltavia.ui.message.detail.othermember.status

typealias MemberStatusViewModel = StatusViewModel
