/*
 * Pushes each banner text emission into a BannerTextEmitter and suspends while the flow stays
 * active.
 */
package com.daltavia.feature.live.familyroom

suspend fun BannerTextCollector(fragment: FamilyRoomFragment) {
    // 收集 Banner 文案数据，负责更新横幅显隐与文字
    fragment.mRoomViewModel.bannerTextFlow()
        .collect(BannerTextEmitter(fragment))
}
