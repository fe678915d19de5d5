/*
 * Koin definitions of the live-room server repositories (mic wear, room bubbles, family mic-slip invites, single team, room games, the IM message source and the garland view model): each repository
 * gets its Retrofit service from NetworkManager. LiveModules.koinModules() includes this module.
 */
package live

import app.live.repo.BubblesStatusUpdater
import app.live.repo.LiveMicRepoImpl
import app.live.repo.MicWearSetter
import app.live.repo.RoomBubblesRepoImpl
import app.live.msginvite.MsgInviteRepo
import app.live.msginvite.MsgInviteRepoImp
import app.game2.GameReconnectApi
import app.game3.GameService
import app.live.repo.SingleTeamRepo
import app.live.wreath.LiveWreathViewModel
import im.ImDataSource
import im.ImDataSourceImpl
import app.live.repo.SingleTeamRepoImpl
import app.liveroom.api2.SingleTeamService
import app.liveroom.api2.BrandWearService
import app.liveroom.api2.LiveBubbleService
import app.liveroom.api.LiveRoomService
import app.liveroom.api2.LiveRoomModeService
import app.live.repo.CupidClosedRepository
import app.live.repo.CupidClosedRepositoryImpl
import app.live.repo.SwitchModeRepo
import app.live.repo.SwitchModeRepoImpl
import app.liveroom.api.LiveServerDataSourceImpl
import app.network3.NetworkManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.dsl.binds

val liveRepoModule = module {
    factory<BrandWearService> { NetworkManager.createService(BrandWearService::class.java) }
    factory<LiveBubbleService> { NetworkManager.createService(LiveBubbleService::class.java) }

    factory<MicWearSetter> { LiveMicRepoImpl(serverDataSource = get()) }
    factory<BubblesStatusUpdater> { RoomBubblesRepoImpl(roomBubblesDataSource = get()) }
    factory<MsgInviteRepo> { MsgInviteRepoImp() }

    factory<SingleTeamService> { NetworkManager.createService(SingleTeamService::class.java) }
    factory<SingleTeamRepo> { SingleTeamRepoImpl(dataSource = get()) }

    // Room mini-games (app/live/di/LiveModule declares the same single; it waits on its controllers).
    single<GameService> { NetworkManager.createService(GameService::class.java) }
    factory<GameReconnectApi> { NetworkManager.createService(GameReconnectApi::class.java) }

    // The room's server data (room info, on-mic members, mic requests) that the room repositories read;
    // one instance, since its flows hold the current room.
    single<LiveRoomService> { LiveServerDataSourceImpl() }

    // Room-mode switches, mode invites and the male apply list of family rooms.
    factory<LiveRoomModeService> { NetworkManager.createService(LiveRoomModeService::class.java) }
    factory<SwitchModeRepo> { SwitchModeRepoImpl(dataSource = get()) }

    // The cupid's room task and close summary.
    factory<app.liveroom.api2.LiveRoomService> { NetworkManager.createService(app.liveroom.api2.LiveRoomService::class.java) }
    factory<CupidClosedRepository> { CupidClosedRepositoryImpl(closeServerDataSource = get()) }

    // The IM chat-room messages the room view models read.
    single<ImDataSource> { ImDataSourceImpl() } binds arrayOf(ImDataSourceImpl::class)
    // The gift panel (route /live/live_gift): its board, tabs and gift sending.
    factory<app.quadelio.QuadeLioRepository> { app.quadelio.QuadeLioRepoImpl(get(), NetworkManager.createService(gift2.GiftApi::class.java)) }
    viewModel { app.live.quadelio.LiveQuadeLioViewModel(get()) }
    // The room's extension data (song selection, session id, members map and base extension); one
    // instance, since its flows carry what getRoomBaseExtend fetched.
    single<app.live.repo.LiveRoomExtRepo> { app.live.repo.LiveRoomExtRepoImpl(NetworkManager.createService(app.live.repo.LiveRoomExtDataSource::class.java)) }
    // The room's chat list messages: IM payloads as typed chat rows (ChatMsgViewModel), each plain
    // line decorated with its medals for the room (the room's local store gives the manager flag).
    factory<app.live.repo.ChatRoomMsgRepository> {
        app.live.repo.ChatMsgRepoImpl(get(), get(), NetworkManager.createService(app.live.repo.CupidApi::class.java), get())
    }
    // The room's pieces that its pages ask for: the family stage's RTC and seat data, the family room's
    // top bar (family info, online members), the presenter's GaldeTo shows, the idiom-chain (GarvoNor)
    // game, the relation-bind cards and the gift panel's mic grants.
    factory<familyroom.stage.RoomStageDataSource> { familyroom.stage.RoomStageDataSourceImpl(NetworkManager.createService(familyroom.stage.FamilyStageApi::class.java)) }
    factory<family.stage.repo.RoomRtcRepo> { family.stage.repo.RoomRtcRepoImpl(get(), get(), get(), get()) }
    factory<familyroom.top.datasource.FamilyRoomTopDataSource> {
        familyroom.top.datasource.FamilyRoomTopDSImp(NetworkManager.createService(familyroom.top.datasource.FamilyRoomTopApi::class.java))
    }
    factory<galdeto.repository.GaldeToShowsRepository> { galdeto.repository.GaldeToShowsRepositoryImpl(NetworkManager.createService(sollalin.SollaLinApi::class.java)) }
    factory<garvonor.GarvoNorRepo> { garvonor.GarvoNorRepoImp(NetworkManager.createService(garvonor.GarvoNorApi::class.java), get()) }
    viewModel { live.relation.ui.LiveRelationBindViewModel(get()) }
    // The room's brarinex (elope) invite piece (route /live/live_brarinex).
    viewModel { brarinex.LiveBrarinexViewModel(get()) }
    viewModel { gift3.ReceiveGiftMicViewModel(get()) }
    // The room's flow-card entrance and countdown.
    viewModel { flowcard.FlowCardViewModel(get()) }
    // The presenter's live-link entrance (LiveLinkTool) and its dialogs.
    viewModel { livelink.LiveLinkViewModel(get()) }
    // The room chat list's view model (ChatMsgFragment): the room's chat lines batched each second.
    factory { relation.RelationEnterMsgRepo() }
    viewModel { chat.viewmodel.ChatMsgViewModel(get(), get(), get(), get()) }

    // Family management: the family API, its repository (with the IM invite messages) and the invite dialogs' repository.
    factory<family.manage.FamilyApi> { NetworkManager.createService(family.manage.FamilyApi::class.java) }
    factory<family.manage.FamilyRepo> { family.manage.FamilyManageRepoImpl(dataSource = get(), imDataSource = get()) }
    factory<family.manage.InviteStatusDialogRepo> { family.manage.InviteStatusDialogRepoImpl(get()) }
    // The family room's buttons (mic count, room lock, hall entry) over the store the room fills, its IM
    // messages and the entry task's highlight text.
    factory<app.live.buttons.RoomButtonsRepo> {
        app.live.buttons.RoomButtonsRepoImpl(get(), get(), get(), buttonsource.ButtonsDataSource(NetworkManager.createService(buttonsource.ButtonsApi::class.java)))
    }
    viewModel { com.daltavia.feature.live.familyroom.operation.RoomButtonsViewModel(get(), get()) }
    viewModel { LiveWreathViewModel(get()) }
    // The live top-message strip (route /live/live_top_msg).
    viewModel { app.live.topmsg.LiveTopMsgViewModel(get()) }
    // The live member card (route /live/live_member_card): one repository a card, its flows are the card's own.
    factory<app.member.RoomApi> { app.member.LiveMemberCardRepo(NetworkManager.createService(app.member.MemberApi::class.java)) }
    viewModel { live.membercard.LiveMemberCardViewModel(get()) }
    viewModel { live.membercard.LiveMemberCardViewModel2(get(), get(), get()) }
    // The female guest's expression-favor dialog (ExpressionFavorDialogActivity).
    factory<viewmodel.ExpressionFavorApi> { NetworkManager.createService(viewmodel.ExpressionFavorApi::class.java) }
    viewModel { viewmodel.ExpressionFavorViewModel(get()) }
    // The room's rank entrance (stage 1 top list, stage 2 category, stage 3 own rank).
    factory<app.live.rank.RankShowsRepo> { app.live.rank.RankShowsDataSourceImpl(NetworkManager.createService(datasource.RankDataSource::class.java)) }
    // The seven-room PK (route /live/seven_room).
    factory<pk.obralia.PkDataApi> { NetworkManager.createService(pk.obralia.PkDataApi::class.java) }
    factory<pk.obralia.SevensPkDataSource> { pk.obralia.SevensPkDataSourceImpl(get()) }
    factory<pk.obralia.PkRepository> { pk.obralia.PkRepositoryImpl(get()) }
    viewModel { app.live.pk.SevensPkViewModel(get()) }
    // The member's experience cards for the room kind (video seat view model, 1v1 chat to mic).
    factory<com.obrovan.core.liveroom.repo.datasource.cards.ExpCardDataSource> { NetworkManager.createService(com.obrovan.core.liveroom.repo.datasource.cards.ExpCardDataSource::class.java) }
    factory<app.live.repo.ExperienceCardRepository> { app.live.repo.ExperienceCardRepositoryImpl(get()) }

    // The signed-in member's room seat, and the live-room container's repository with its stream players.
    factory<app.live.repo.MemberInfoSource> { app.live.repo.CurrentMemberProvider() }
    // The room's more-tools panel: report picture, close request, all-mic switch.
    factory<live.tools.LiveMoreToolsRepo> { live.tools.LiveMoreToolsRepoImpl(NetworkManager.createService(live.tools.LiveMicApi::class.java)) }
    // The room kept on the device (live_room / live_members tables), read when LiveConfig2 says so; one store.
    single<live.datasource.local.LiveRoomRepository> { live.datasource.local.LiveLocalDataSourceImpl() }
    single<room.UserRepository> { room.UserRepositoryImpl(get()) }
    factory { player.PlayerManager() }
    // The swipe list of rooms the container repository reads and fills (slide-room requests).
    factory<app.liveroom.LiveRoomDataSource> { app.liveroom.LiveContainerDataSourceImpl() }
    factory<app.live.container.LiveRoomRepository> { app.live.container.LiveContainerRepoImpl(get(), get()) }

    // The single-team button of a video room: team info, follow, relation, join (v3/single_team/...).
    factory<singleteam.repo.SingleTeamRepository> {
        singleteam.repo.SingleTeamRepositoryImpl(
            singleteam.datasource.SingleTeamDataSourceImpl(NetworkManager.createService(singleteam.datasource.SingleTeamApi::class.java)),
            get(), get()
        )
    }
    viewModel { live.singleteam.singlebtn.LiveLinkVideoSingleTeamBtnViewModel(get()) }

    // The live room session that liveroom.LiveRoomViewModel drives: the RTC engine, the CDN stream
    // (played by the stream players), the session repository over RTC, IM, server, local store and
    // CDN, the rose balance and the real-name prompt.
    single<app.rtc3.RtcController> { app.rtc3.RtcDataSourceImpl() }
    single<player.AliPayRepo> { player.PlayerManager() }
    single<datasource.cdn.CdnDataSource> { datasource.cdn.CdnDataSourceImpl(get()) }
    single<app.liveroom.service.LiveRoomRepo> { app.liveroom.service.LiveRoomRepoImpl(get(), get(), get(), get(), get()) } binds
        arrayOf(app.live.repo.MicApplyChecker::class)
    factory<app.live.repo.WalletRepo> { app.live.repo.WalletRepoImpl() }
    single { auth.RealNameAuthRepository() }
    viewModel {
        val repo = get<app.liveroom.service.LiveRoomRepo>()
        val self = get<room.UserRepository>().selfSeat
        liveroom.LiveRoomViewModel(get(), get(), kotlinx.coroutines.flow.MutableStateFlow(self), repo.getLiveRoomFlow(), repo, get(), get(), get())
    }
    // The room's control messages from the IM chat room, and the presenter's join / reception / apply prompts.
    factory<app.live.repo.ControlMsgFlowProvider> { app.live.repo.ImControlMsgRepo(get()) }
    viewModel { app.liveroom.invite.ApplyAndInviteViewModel(get(), get()) }

    // The family room's KTV screen: the song server, the karaoke calls on the room's RTC engine, the view model.
    factory<app.ktv.api.KtvApi> { NetworkManager.createService(app.ktv.api.KtvApi::class.java) }
    factory<familyroom.ktv.repo.KtvRoomService> { familyroom.ktv.repo.KtvOperateRepoImpl(get(), get()) }
    factory<familyroom.ktv.repo.KtvSongSearchService> { familyroom.ktv.repo.SongSelectRepoImpl(get()) }
    factory<familyroom.ktv.repo.KtvSongOrderService> { familyroom.ktv.repo.SongSelectedRepoImpl(get()) }
    viewModel { app.ktv.viewmodel.FamilyKtvViewModel(get(), get()) }

    // The large treasure box banners (world broadcasts) and their box lookup and claim.
    factory<talbetra.broadcast.TalbeTraRepo> {
        talbetra.broadcast.LiveTalbeTraRepoImpl(
            talbetra.broadcast.LiveTalbeTraDataSourceImpl(NetworkManager.createService(talbetra.broadcast.HorizontalScrollApi::class.java)),
            get(), get(), get())
    }
    viewModel { broadcast.TalbeTraViewModel(get()) }

    // The short dramas: the member's match, a series' episodes and watching one episode.
    factory<content.repo.ContentRepository> {
        content.repo.DefaultContentRepository(
            tvshows.datasource.TvShowsDataSourceImpl(NetworkManager.createService(tvshows.datasource.TvShowsApi::class.java)))
    }

    // Opening live rooms: the small team, create permission, team creation and the family room (v3/small_teams, new_live_room).
    factory<live.open.repo.UserPermissionListRepo> {
        live.open.repo.UserPermissionListRepoImpl(NetworkManager.createService(liveopen.LiveSyriVelApi::class.java))
    }
}
