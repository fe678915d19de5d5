/*
 * Sends the passed view model's IM chat payloads into a GlobalMsgObserver until the flow ends.
 */
package app.ktv.viewmodel

internal suspend fun FamilyKtvViewModel.globalMsgCollectJob(viewModel: FamilyKtvViewModel) {
    viewModel.imDataSource.chatPayloadFlow()
        .collect(GlobalMsgObserver(viewModel))
}
