/*
 * Helpers of screens that look up a view model shared by an ancestor fragment: the keys a
 * ViewModelStore holds, and the prefix their debug lines start with.
 */
package viewmodelutil

import androidx.lifecycle.ViewModelStore

/** The keys of the view models the store holds. */
fun viewModelKeys(store: ViewModelStore): Set<String>? = store.keys()

/** "ClassName@hash" of the object logging. */
fun Any.logPrefix(): String = "${javaClass.simpleName}@${Integer.toHexString(hashCode())}"
