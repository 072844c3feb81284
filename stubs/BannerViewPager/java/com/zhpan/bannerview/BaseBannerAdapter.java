/*
 * A small stand-in for BannerViewPager (com.zhpan.bannerview.BaseBannerAdapter), written for this
 * app.
 */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a BannerViewPager. With more than one item the pages repeat without end, so page
 * positions are taken modulo the item count; holders and onBind get the item's own position.
 */
public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    static final int LOOP_COUNT = Integer.MAX_VALUE;

    private final List<T> items = new ArrayList<>();
    private BannerViewPager.OnPageClickListener onPageClickListener;

    /** The page layout for this view type. */
    public abstract int getLayoutId(int viewType);

    public abstract VH createViewHolder(@NonNull View itemView, int viewType);

    /** Fills the page of the item at position (0 until pageSize). */
    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(page, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int real = getRealPosition(position);
        T data = items.get(real);
        holder.bindData(data, real, items.size());
        onBind(holder, data, real, items.size());
        holder.itemView.setOnClickListener(v -> {
            if (onPageClickListener != null) {
                onPageClickListener.onPageClick(real);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size() > 1 ? LOOP_COUNT : items.size();
    }

    int getRealPosition(int position) {
        return items.isEmpty() ? 0 : position % items.size();
    }

    int getListSize() {
        return items.size();
    }

    void setItems(List<? extends T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    void setOnPageClickListener(BannerViewPager.OnPageClickListener listener) {
        onPageClickListener = listener;
    }
}
