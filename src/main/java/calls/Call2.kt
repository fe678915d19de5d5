/*
 * An API call as an RxJava 3 Observable (Retrofit's RxJava3 call adapter makes it), under the name
 * these files import.
 */
package calls

typealias Call2<T> = io.reactivex.rxjava3.core.Observable<T>
