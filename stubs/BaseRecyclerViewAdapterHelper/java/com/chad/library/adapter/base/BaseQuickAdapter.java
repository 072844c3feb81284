/*
 * A small stand-in for BaseRecyclerViewAdapterHelper 3.x (BaseQuickAdapter), written for this app:
 * only the members the app calls.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Collection;

/**
 * A RecyclerView adapter over a list of items, one row layout each, bound by convert. Besides the
 * data rows it shows an optional header row (the header views, stacked), an empty view in place of
 * everything while the data is empty, and the load-more footer of an adapter that implements
 * LoadMoreModule. Click listeners get positions into the data.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int HEADER_VIEW = 0x10000111;
    private static final int LOAD_MORE_VIEW = 0x10000222;
    private static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> items;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private int pendingEmptyLayoutResId;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private final BaseLoadMoreModule loadMore;
    private RecyclerView attachedRecyclerView;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.items = data == null ? new ArrayList<>() : data;
        loadMore = this instanceof LoadMoreModule ? new BaseLoadMoreModule(this) : null;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills a data row. */
    protected abstract void convert(VH holder, T item);

    // ---- data ----

    public List<T> getData() {
        return items;
    }

    /** Makes list the adapter's data (no refresh: a later notify or setEmptyView shows it). */
    public void setData(List<T> list) {
        items = list == null ? new ArrayList<>() : list;
    }

    /** Replaces the data with a copy of list (null: none). */
    public void setList(@Nullable Collection<? extends T> list) {
        List<T> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        items.clear();
        items.addAll(copy);
        dataReplaced();
    }

    /** Makes list (null: a new empty list) the adapter's data. */
    public void setNewData(@Nullable List<T> list) {
        items = list == null ? new ArrayList<>() : list;
        dataReplaced();
    }

    public void addData(@NonNull T item) {
        boolean wasEmpty = items.isEmpty();
        items.add(item);
        dataAdded(wasEmpty, 1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        boolean wasEmpty = items.isEmpty();
        items.addAll(newData);
        dataAdded(wasEmpty, newData.size());
    }

    /** The item's index in the data, or -1. */
    public int getItemPosition(@Nullable T item) {
        return item != null && !items.isEmpty() ? items.indexOf(item) : -1;
    }

    private void dataReplaced() {
        if (loadMore != null) {
            loadMore.reset();
        }
        notifyDataSetChanged();
        if (loadMore != null) {
            loadMore.checkDisableLoadMoreIfNotFullPage();
        }
    }

    private void dataAdded(boolean wasEmpty, int count) {
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + items.size() - count, count);
        }
    }

    // ---- header and empty view ----

    /** Puts view first in the header (replacing the first header view). */
    public int setHeaderView(@NonNull View view) {
        if (headerLayout == null || headerLayout.getChildCount() == 0) {
            return addHeaderView(view);
        }
        headerLayout.removeViewAt(0);
        headerLayout.addView(view, 0);
        notifyItemChanged(0);
        return 0;
    }

    /** Adds view below the header's other views. */
    public int addHeaderView(@NonNull View view) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(view);
        headerLayout.addView(view);
        if (headerLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(0);
        }
        return headerLayout.getChildCount() - 1;
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        headerLayout.removeAllViews();
        notifyDataSetChanged();
    }

    /** 1 while there is a header row, else 0. */
    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 && !isEmptyShowing() ? 1 : 0;
    }

    /** Shows view in place of the list while the data is empty. */
    public void setEmptyView(@NonNull View view) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(view.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        detach(view);
        emptyLayout.removeAllViews();
        emptyLayout.addView(view);
        notifyDataSetChanged();
    }

    /**
     * Shows this layout in place of the list while the data is empty; inflated against the
     * RecyclerView, now or once the adapter is attached to one.
     */
    public void setEmptyView(@LayoutRes int layoutResId) {
        if (attachedRecyclerView == null) {
            pendingEmptyLayoutResId = layoutResId;
            return;
        }
        setEmptyView(LayoutInflater.from(attachedRecyclerView.getContext()).inflate(layoutResId, attachedRecyclerView, false));
    }

    private boolean isEmptyShowing() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && items.isEmpty();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** Ids of row views whose taps go to the OnItemChildClickListener. */
    public void addChildClickViewIds(@IdRes int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    // ---- adapter and holders ----

    /** The load-more footer; the adapter must implement LoadMoreModule. */
    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMore == null) {
            throw new IllegalStateException("Please first implements LoadMoreModule");
        }
        return loadMore;
    }

    public RecyclerView getRecyclerView() {
        return attachedRecyclerView;
    }

    /** The context of the RecyclerView the adapter is attached to. */
    public Context getContext() {
        return attachedRecyclerView.getContext();
    }

    /** The number of data rows. */
    protected int getDefItemCount() {
        return items.size();
    }

    /** The view type of the data row at position (an index into the data). */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        if (isEmptyShowing()) {
            return 1;
        }
        return getHeaderLayoutCount() + getDefItemCount()
                + (loadMore != null && loadMore.hasLoadMoreView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShowing()) {
            return EMPTY_VIEW;
        }
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        return index < items.size() ? getDefItemViewType(index) : LOAD_MORE_VIEW;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW:
                detach(headerLayout);
                return createBaseViewHolder(headerLayout);
            case EMPTY_VIEW:
                detach(emptyLayout);
                return createBaseViewHolder(emptyLayout);
            case LOAD_MORE_VIEW: {
                VH holder = createBaseViewHolder(loadMore.getLoadMoreView().getRootView(parent));
                loadMore.setupViewHolder(holder);
                return holder;
            }
            default: {
                VH holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
                return holder;
            }
        }
    }

    /** Makes the holder of a data row of this view type. */
    protected VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    protected VH createBaseViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /**
     * Makes a holder of the adapter's holder class (its second type argument) around view; that
     * class needs a (View) constructor.
     */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(@NonNull View view) {
        Class<?> holderClass = holderClass();
        if (holderClass == null || holderClass == BaseViewHolder.class) {
            return (VH) new BaseViewHolder(view);
        }
        try {
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (VH) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make a " + holderClass.getName(), e);
        }
    }

    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
        }
        return null;
    }

    private void bindViewClickListener(VH holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = dataPosition(holder);
                if (position >= 0 && onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        if (onItemChildClickListener != null) {
            for (int id : childClickViewIds) {
                View child = holder.itemView.findViewById(id);
                if (child == null) {
                    continue;
                }
                if (!child.isClickable()) {
                    child.setClickable(true);
                }
                child.setOnClickListener(v -> {
                    int position = dataPosition(holder);
                    if (position >= 0 && onItemChildClickListener != null) {
                        onItemChildClickListener.onItemChildClick(this, v, position);
                    }
                });
            }
        }
    }

    private int dataPosition(VH holder) {
        int position = holder.getAdapterPosition();
        return position == RecyclerView.NO_POSITION ? -1 : position - getHeaderLayoutCount();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
                return;
            case LOAD_MORE_VIEW:
                loadMore.bind(holder, position);
                return;
            default:
                convert(holder, items.get(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.attachedRecyclerView = recyclerView;
        if (pendingEmptyLayoutResId != 0) {
            int layout = pendingEmptyLayoutResId;
            pendingEmptyLayoutResId = 0;
            setEmptyView(layout);
        }
        // the header, empty and load-more rows span the whole width of a grid
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup given = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == EMPTY_VIEW || type == LOAD_MORE_VIEW) {
                        return grid.getSpanCount();
                    }
                    return given.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.attachedRecyclerView = null;
    }
}
