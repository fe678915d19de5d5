/*
 * Forwards each emitted list of tag strings unchanged to the view's internalNotifyTagsChanged.
 */
package com.daltavia.ui.member_detail.view

import kotlinx.coroutines.flow.FlowCollector

class TagsFlowCollector(
    private val view: MemberDetailBaseInfoView
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        view.internalNotifyTagsChanged(value)
    }
}
