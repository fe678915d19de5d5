/*
 * Base for one SqlDatabase upgrade step between two versions.
 */
package app.migration

import sqlite.SqlDatabase

/**
 * 数据库[SqlDatabase]的版本升级
 */
abstract class DbMigration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {

    abstract fun migrate(db: SqlDatabase)

}
