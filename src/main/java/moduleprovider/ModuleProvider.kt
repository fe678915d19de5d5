/*
 * The Koin module of the family-room red-packet feature: its settings holder.
 */
package moduleprovider

import com.daltavia.feature.live.familyroom.redpacket.RedPacketConfigHolder
import org.koin.core.module.Module
import org.koin.dsl.module

object ModuleProvider {
    fun provideModule(): Module = module { single { RedPacketConfigHolder } }
}
