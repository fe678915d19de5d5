/*
 * The loading indicator of a login guide page: GuideActivity forwards its showLoading/hideLoading
 * calls to the guide fragment through this interface.
 */
package com.daltavia.ui.login

interface SendHelloUseCase {
    fun showLoading()

    fun hideLoading()
}
