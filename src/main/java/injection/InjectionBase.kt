/*
 * Base of the generated Injection classes: each copies route parameters into the fields of one
 * activity or fragment. Router.inject finds the record for the target's class and calls inject.
 */
package injection

import injector.Injector

abstract class InjectionBase<T> {

    abstract val type: route.InjectionType

    abstract fun inject(target: Any, injector: Injector)
}
