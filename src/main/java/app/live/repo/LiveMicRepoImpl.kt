/*
 * Sends a mic seat's wear setting to the brand-wear service, passing both ids unchanged.
 */
package app.live.repo

import app.liveroom.api2.BrandWearService

/**
 * 设置麦位佩戴的实现
 */
class LiveMicRepoImpl(
        private val serverDataSource: BrandWearService
) : MicWearSetter {
    private val tag = LiveMicRepoImpl::class.java.simpleName

    override suspend fun setMicWear(mic_id: Int, mic_wear: Int) {
        serverDataSource.setMicWear(mic_id, mic_wear).request()

    }
}
