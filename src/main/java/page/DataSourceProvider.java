/*
 * What a RecyclerPage asks of its screen: the stream that loads one page (isRefresh for a reload
 * from the top, offset = items already shown, dataLast = the last of them as a paging cursor,
 * doUI = a consumer the loader may use for UI work) and the ItemType that shows each loaded item
 * (null when the item is not shown). Declared in Java so that screens may state the list and
 * item types with or without nullability.
 */
package page;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import ui.recycler.adapter.ItemType;

public interface DataSourceProvider {
    Observable<? extends List<Object>> getDataObservable(Context context, boolean isRefresh, int offset, Object dataLast, Consumer<Unit> doUI);

    ItemType<?, ? extends RecyclerView.ViewHolder> getItemType(Context context, Object data, int position);
}
