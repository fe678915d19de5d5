/*
 * For each default-auth value it only logs and hides the loading indicator; the Boolean is never
 * read.
 */
package com.daltavia.ui.login

import kotlinx.coroutines.flow.FlowCollector
import logging.LoggerHolder

class DefaultAuthCollector(
  private val guide: GuideFragment
): FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    LoggerHolder.get().i(guide.TAG,"initViewModel -> defaultAuth ::")
    guide.hideLoading()
  }
}
