/*
 * Base for one SupportSQLiteDatabase upgrade step between two versions.
 */
package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库[SupportSQLiteDatabase]的版本升级
 */
abstract class DbMigration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {

    abstract fun migrate(db: SupportSQLiteDatabase)

}
