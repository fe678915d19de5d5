/*
 * One step of the message database's version chain (startVersion -> startVersion + 1). Each step
 * brings an older file up to the current schema by creating every table it lacks, so the rows an
 * older file holds are kept. AppDatabaseHolder lists the steps in version order.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.obrovan.data.message.db.RealAppDatabase_Impl

open class SchemaMigration(startVersion: Int) : Migration(startVersion, startVersion + 1) {
    override fun migrate(db: SupportSQLiteDatabase) {
        RealAppDatabase_Impl.createTables(db)
    }
}
