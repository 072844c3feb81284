package app.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row of choices in the player settings dialogs: each item is a label, the selected one is
 * highlighted. The landscape dialog sits on a dark full-screen panel, the portrait one on a light
 * bottom sheet, which sets the text colour.
 */
public abstract class SettingItemAdapter<T> extends RecyclerView.Adapter<SettingItemAdapter.Holder> {

    public static final int SELECTED_COLOR = Color.parseColor("#FF9800");

    public final List<T> items;
    public final Context context;
    public final boolean landscape;
    public int selectedPosition = -1;

    public SettingItemAdapter(List<T> items, Context context, boolean landscape) {
        this.items = items;
        this.context = context;
        this.landscape = landscape;
    }

    public abstract String getLabel(T item);

    /** Called after the tapped row became the selected one. */
    public abstract void onItemClick(int position);

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        text.setGravity(Gravity.CENTER);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(getLabel(items.get(position)));
        text.setSelected(position == selectedPosition);
        text.setTextColor(position == selectedPosition ? SELECTED_COLOR : landscape ? Color.WHITE : Color.DKGRAY);
        text.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            setSelectedPosition(pos);
            onItemClick(pos);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView itemView) {
            super(itemView);
        }
    }
}
