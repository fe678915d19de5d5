/*
 * The SQLite database a migration step works on.
 */
package sqlite

typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
