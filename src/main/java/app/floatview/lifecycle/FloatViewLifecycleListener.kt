/*
 * Callbacks that FloatViewLifecycleCallbacks invokes when an activity resumes and when the app
 * goes to background.
 */
package app.floatview.lifecycle

interface FloatViewLifecycleListener {
    /**
     * 恢复的界面不在任何列表中时调用
     */
    fun onShow()

    /**
     * 恢复需要销毁的界面时调用
     * * @param showToast true显示提示信息
     */
    fun onHide(showToast: Boolean)

    /**
     * 恢复需要隐藏的界面时调用
     */
    fun onDestroy()

    /**
     * app切换到后台时调用
     */
    fun onAppBackground()
}
