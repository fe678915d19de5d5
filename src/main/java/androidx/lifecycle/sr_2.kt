/*
 * androidx.lifecycle's LifecycleObserver, under the name the expression-favor module imports.
 */
package androidx.lifecycle

typealias sr_2 = LifecycleObserver
