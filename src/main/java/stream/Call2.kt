/*
 * The stream a paged list asks its screen for: one page of items, loaded on the io scheduler (as
 * calls.Call2).
 */
package stream

typealias Call2<T> = io.reactivex.rxjava3.core.Observable<T>
