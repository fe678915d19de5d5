/*
 * Declares what a location source offers: refreshing the location for a reporting scene, turning
 * automatic locating on or off, reading whether locating is enabled, and registering listeners.
 */
package location

/**
 * description : 定位观察者
 */
interface LocationObserver {

    /**
     * 获取地址入口
     *
     * @param scene      上报场景
     */
    fun refreshLocation(scene: String?)

    fun setAutoLocate(autoLocate: Boolean)

    /**
     * 读取定位状态
     *
     * @return 是否定位
     */
    val isEnabled: Boolean

    /**
     * 注册监听
     *
     * @param locationListener 定位回调
     */
    fun addLocationListener(locationListener: LocationReporter.LocationListener?)
}
