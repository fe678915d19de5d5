/*
 * Receives the answer of a DataProvider request (null when there is none).
 */
package provider

interface DataCallback {
    fun onResult(data: String?)
}
