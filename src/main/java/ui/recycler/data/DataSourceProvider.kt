/*
 * What a RecyclerViewController asks of its screen: the stream that loads one page (isRefresh for
 * a reload from the top, offset = items already shown, dataLast = the last of them as a paging
 * cursor, doUI = runs an action on the main thread from inside the loading) and the ItemType that
 * shows each loaded item (null when it is not shown).
 */
package ui.recycler.data

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable
import ui.recycler.adapter.ItemType

interface DataSourceProvider {
    fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        offset: Int,
        dataLast: Any?,
        doUI: (() -> Unit) -> Unit
    ): Observable<out MutableList<Any?>>?

    fun getItemType(context: Context, data: Any, position: Int): ItemType<out Any, out RecyclerView.ViewHolder>?
}
