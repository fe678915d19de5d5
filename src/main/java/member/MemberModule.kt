/*
 * The Koin module of member profiles, one of the modules AppDelegate starts: the "me" tab's
 * repositories (charm upgrade pop-up, custom prices, image cards, own greeting list), each getting
 * its Retrofit service from NetworkManager.
 */
package member

import app.network3.NetworkManager
import me.repo.CharmDialogRepo
import me.repo.CustomPriceImpl
import me.repo.CustomPriceRepo
import me.repo.EditInfoRepoImp
import me.repo.GetCharmDialogInfoRepoImpl
import me.repo.MeImgItemsRepo
import me.repo.MeImgItemsRepoImpl
import me.repo.MyCallListRepo
import member.api.MemberApi
import org.koin.dsl.module

val memberModule = module {
    factory<MemberApi> { NetworkManager.createService(MemberApi::class.java) }

    factory<CharmDialogRepo> { GetCharmDialogInfoRepoImpl(get()) }
    factory<CustomPriceRepo> { CustomPriceImpl(get()) }
    factory<MeImgItemsRepo> { MeImgItemsRepoImpl() }
    factory<MyCallListRepo> { EditInfoRepoImp() }
}
