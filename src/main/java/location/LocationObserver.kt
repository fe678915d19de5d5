/*
 * Declares what a location source offers: refreshing the location for a reporting scene, turning
 * automatic locating on or off, reading whether locating is enabled, and registering listeners.
 */
package location

import com.obrovan.base.location.model.LocationModel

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

    /**
     * 上报位置
     *
     * @param location 位置，null 时按配置上报空位置
     * @param scene    上报场景
     */
    fun uploadLocation(location: LocationModel?, scene: String?)
}
