/*
 * Feeds the family state flow of the fragment's family manage service into the shared
 * FamilyStateHandler object.
 */
package com.daltavia.feature.live.familyroom

/**
 * Collects family state changes from the family manage service.
 */
class FamilyStateCollector(private val fragment: FamilyRoomFragment) {

    suspend fun step() {
        fragment.familyManage.familyStateFlow().collect(FamilyStateHandler)
    }
}
