package di.module

import app.dbmonitor.AppDatabaseHolder
import app.network3.NetworkManager
import com.obrovan.data.message.db.RealAppDatabase
import app.data.DataStore
import app.data.DatabaseStore
import app.data.SyncMsgApi
import data.message.sync.MessageSyncRepo
import data.message.sync.MessageSyncRepoImp
import org.koin.dsl.module

/**
 * Koin依赖注入模块
 */
val appModule = module {
    // 提供消息同步API实例
    factory<SyncMsgApi> { NetworkManager.instance.createService(SyncMsgApi::class.java) }

    // 提供应用数据库实例
    factory<RealAppDatabase> { AppDatabaseHolder.getDatabase() }

    // 提供基于数据库的 DataStore 实例
    factory<DataStore> { DatabaseStore(get()) }

    // 提供消息同步仓库实例
    factory<MessageSyncRepo> { MessageSyncRepoImp(get(), get()) }
}
