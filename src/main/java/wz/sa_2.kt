/*
 * RxJava's Disposable, under the name the fast-video view model imports.
 */
package wz

typealias sa_2 = io.reactivex.rxjava3.disposables.Disposable
