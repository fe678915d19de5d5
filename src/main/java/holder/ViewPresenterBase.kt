/*
 * Abstract base that pairs a view with a paged-data listener; subclasses bind data and attach or
 * detach the view.
 */
package holder

import app.home.card2.PagedDataListener

abstract class ViewPresenterBase<T>(val view: T, val listener: PagedDataListener?) {
    abstract fun bindData(data: ArrayList<Any>)

    abstract fun bindView()

    abstract fun unbindView()
}
