/*
 * androidx.lifecycle's MutableLiveData, under the name the fast-video view model imports.
 */
package androidx.lifecycle

typealias sz_2<T> = MutableLiveData<T>
