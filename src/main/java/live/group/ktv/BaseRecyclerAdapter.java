/*
 * Base of the app's simple list adapters: it holds the context and the item list, inflates the
 * item layout (getLayoutId, or getItemLayoutId) for each row, binds a row through convert /
 * onBindViewHolder(holder, item), and reports a tapped row to the OnItemClickListener with its
 * position and item. The list handed in is kept (not copied), so a caller that changes it and
 * then notifies sees the change.
 */
package live.group.ktv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private final Context context;
    private List<T> data;
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.data = list != null ? list : new ArrayList<>();
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public List<T> getDataList() {
        return data;
    }

    /** Replaces the items and redraws the list. */
    public void setData(List<T> list) {
        setData(list, true);
    }

    /** Replaces the items; redraws only when notify is true (the caller notifies otherwise). */
    public void setData(List<T> list, boolean notify) {
        data = list != null ? list : new ArrayList<>();
        if (notify) notifyDataSetChanged();
    }

    /**
     * Appends the items after the current ones; an item that mergeExistingRoom folds into a row
     * already shown is not added again.
     */
    public void addData(List<T> list) {
        if (list == null || list.isEmpty()) return;
        int start = data.size();
        if (!(data instanceof ArrayList)) data = new ArrayList<>(data);
        int added = 0;
        for (T item : list) {
            if (item != null && mergeExistingRoom(item)) continue;
            data.add(item);
            added++;
        }
        if (added > 0) notifyItemRangeInserted(start, added);
        if (added < list.size()) notifyItemRangeChanged(0, start);
    }

    /** True when item was merged into a row already in the list (room lists match by room id); none by default. */
    protected boolean mergeExistingRoom(T item) {
        return addOrUpdateRoom(item);
    }

    protected boolean addOrUpdateRoom(T item) {
        return containsRoom(item);
    }

    /** The same merge under the name some room lists give it. */
    protected boolean containsRoom(T item) {
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /** The row layout; subclasses give it here or in getItemLayoutId. */
    protected int getLayoutId() {
        return getItemLayoutId();
    }

    protected int getItemLayoutId() {
        return 0;
    }

    /** Binds one row; the default hands on to bindItem, bindRoomView, then onBindViewHolder(holder, item). */
    protected void convert(BaseViewHolder holder, T item) {
        bindItem(holder, item);
    }

    protected void bindItem(BaseViewHolder holder, T item) {
        bindRoomView(holder, item);
    }

    protected void bindRoomView(BaseViewHolder holder, T item) {
        onBindViewHolder(holder, item);
    }

    protected void onBindViewHolder(BaseViewHolder holder, T item) {
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        T item = position < data.size() ? data.get(position) : null;
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && current != RecyclerView.NO_POSITION && current < data.size()) {
                onItemClickListener.onItemClick(current, data.get(current));
            }
        });
        convert(holder, item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
