/*
 * Shows a list of phone area codes, each row giving the area name and its code, and reports taps
 * through a single listener. Every view holder registers the adapter itself as its click listener;
 * each bind stores the row's position as the item view's tag, and onClick reads that tag back to
 * tell the listener which position was tapped, along with the whole current list.
 */
package app.area.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.login.AreaData;

import java.util.ArrayList;

public class AreaAdapter2 extends RecyclerView.Adapter<AreaAdapter2.AreaViewHolder> implements View.OnClickListener {

    public Context context;
    public ArrayList<AreaData.PhoneAreaCode> areas;
    public OnAreaClickListener listener;
    /**
     * Holds only the most recently created holder, overwritten on each onCreateViewHolder.
     */
    public AreaViewHolder lastHolder;

    public AreaAdapter2(ArrayList<AreaData.PhoneAreaCode> areaCodes, Context context) {
        this.context = context;
        this.areas = areaCodes;
    }


    @Override
    public void onBindViewHolder(@NonNull AreaAdapter2.AreaViewHolder holder, int position) {
        AreaData.PhoneAreaCode areaCode = areas.get(position);
        holder.titleView.setText(areaCode.getAreaName());
        holder.numberView.setText(areaCode.getPhoneAreaCode());
        // The tag is rewritten on every rebind, so a recycled view reports its current position
        // rather than an old one.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public AreaAdapter2.AreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycleview_area,parent,false);
        lastHolder = new AreaViewHolder(view);
        return lastHolder;
    }

    public void setAreas(ArrayList<AreaData.PhoneAreaCode> areaList) {
        this.areas = areaList;
        // The reference is replaced, not copied, so later changes to the caller's list show up
        // after the next refresh.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick((Integer) v.getTag(), areas);
        }
    }


    public class AreaViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, numberView;

        public AreaViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_area_title);
            numberView = itemView.findViewById(R.id.tv_area_num);
            itemView.setOnClickListener(AreaAdapter2.this);
        }
    }


    public interface OnAreaClickListener {
        void onItemClick(int position, ArrayList<AreaData.PhoneAreaCode> areaList);
    }

    public void setOnMyItemClickListener(OnAreaClickListener listener) {
        this.listener = listener;
    }
}
