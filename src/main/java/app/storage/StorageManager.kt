/*
 * The app's key-value storage, under the name the lazy storage values import.
 */
package app.storage

typealias StorageManager = storage.StorageManager
