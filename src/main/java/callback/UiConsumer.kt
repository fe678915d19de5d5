/*
 * The consumer a paged list hands its data source for work that must run on the main thread.
 */
package callback

typealias UiConsumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
