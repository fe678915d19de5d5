/*
 * The storage backend the app picks at start: the same modes the storage layer reads.
 */
package storageconfig

typealias StorageType = Wb.StoreMode
