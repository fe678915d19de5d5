/*
 * The error text of a failed answer, as the seven-seat room's callbacks show it.
 */
package com.daltavia.ui.live.audio.seven

import app.api.ApiResultHandler
import app.delegate.AppDelegate
import retrofit2.Response

internal fun Response<*>.errorMessage(): String = ApiResultHandler.getErrorText(AppDelegate.getApplicationContext(), this)
