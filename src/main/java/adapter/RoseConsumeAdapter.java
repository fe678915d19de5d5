/*
 * Rows of the rose consume records (RoseConsumeActivity): what was sent, how many, and when. The
 * list is the activity's own, changed in place before notifyDataSetChanged.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.ui.me.bean.Consume;

import java.util.List;

import me.daltavia.R;
import util.StringUtils;

/**
 * Reads the record at a position from the shared list at bind time, so both the row count and the
 * row texts follow whatever the list holds when notified. A row shows the record's desc when it
 * has one; otherwise it builds a title from the gift name and count.
 */
public class RoseConsumeAdapter extends RecyclerView.Adapter<RoseConsumeAdapter.Holder> {

    private final Context context;
    private final List<Consume> list;

    public RoseConsumeAdapter(Context context, List<Consume> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params, but not attached; RecyclerView attaches
        // it.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_rose_consume, parent, false));
    }

    /** The record's own text, else "gift x count". */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Consume consume = list.get(position);
        String title = consume.desc;
        if (StringUtils.isEmpty(title)) {
            // For example, empty desc, gift name "Rose" and count 3 give "Rose x3". If gift or its
            // name is null, the title is " x3".
            title = (consume.gift == null || consume.gift.name == null ? "" : consume.gift.name) + " x" + consume.count;
        }
        holder.title.setText(title);
        // A null date becomes empty text, so a recycled row never keeps the previous record's
        // time.
        holder.time.setText(consume.created_at_date == null ? "" : consume.created_at_date);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;

        /**
         * Both TextViews are found once per holder and reused on every bind.
         */
        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.rose_consume_title);
            time = itemView.findViewById(R.id.rose_consume_time);
        }
    }
}
