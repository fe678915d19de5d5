/*
 * Storage backends: MMKV memory-mapped stores or the platform's SharedPreferences.
 */
package Wb

enum class StoreMode { MMKV, NATIVE }
