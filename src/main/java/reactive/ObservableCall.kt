/*
 * Return type of the ApiService endpoints that are consumed as a stream (configurations, room list): a
 * Retrofit call adapter registered on the same Retrofit instance turns the request into this value.
 */
package reactive

interface ObservableCall<T>
