/*
 * Serves data by type to a callback; Base is what providers extend.
 */
package provider

interface DataProvider {
    fun getData(type: Int, callback: DataCallback?)

    abstract class Base : DataProvider
}
