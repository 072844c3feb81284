/*
 * Filter panel that stacks one horizontal RecyclerView row per condition group. Each row's list
 * starts with a header entry built from the group itself, followed by that group's children. A
 * click stores the selected position in the row's adapter, then rebuilds two comma-terminated id
 * strings from every row: label ids from non-"category" groups and category ids from "category"
 * groups. adapters and groups are index-aligned, and the listener must be set before setConditions
 * whenever initCondition can match, because setup also fires it.
 */
package com.zalsaro.category.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsaro.common.views.adapterItemDecoration.TabletLinerItemDecoration;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.category.ConditionInfo;

import app.api.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterConditionView extends LinearLayout {

    public ConditionClickListener listener;
    /**
     * Entry i is the adapter for the row built from groups entry i; both getters rely on this
     * pairing.
     */
    public List<FilterConditionAdapter> adapters;
    public List<ConditionInfo.Group> groups;

    public FilterConditionView(Context context) {
        this(context, null);
    }

    public FilterConditionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterConditionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(layoutParams);
    }

    /**
     * Builds the rows in the order of conditions and preselects any child whose label name equals
     * initCondition.
     */
    public void setConditions(List<ConditionInfo.Group> conditions, String initCondition) {
        adapters = new ArrayList<>();
        groups = conditions;
        for (int i = 0; i < conditions.size(); i++) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(params);
            // The margin is set after setLayoutParams, but on the same params object, so the
            // RecyclerView still uses it.
            params.bottomMargin = DensityUtils.dp2px(getContext(), 12.0F);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new TabletLinerItemDecoration(DensityUtils.dp2px(getContext(), 12.0F), DensityUtils.dp2px(getContext(), 24.0F), true));
            // The adapter is given this list while it is still empty, and setList below hands it
            // the filled list.
            List<ConditionInfo.Group.Children> childrens = new ArrayList<>();
            FilterConditionAdapter adapter = new FilterConditionAdapter(R.layout.tablet_item_vod_filter_condition, childrens);
            adapters.add(adapter);
            recyclerView.setAdapter(adapter);
            this.addView(recyclerView);
            // The header sits at position 0 and shifts every real child by one, so the child at
            // adapter position 3 is getChildren().get(2).
            childrens.add(new ConditionInfo.Group.Children(conditions.get(i).getGroupId(), conditions.get(i).getGroupName(), conditions.get(i).getGroupType()));
            childrens.addAll(conditions.get(i).getChildren());
            adapter.setList(childrens);
            adapter.setOnItemClickListener((adapter1, view, position) -> FilterConditionView.this.onChildClick(adapter, adapter1, view, position));
            // Starting at 1 skips the header. If several children match, each one reselects and
            // fires the listener, and the last match stays selected.
            for (int j = 1; j < childrens.size(); j++) {
                if (childrens.get(j).getLabelName().equals(initCondition)) {
                    adapter.setSelectedPosition(j);
                    // This runs while rows are still being built, and the getters loop over
                    // adapters.size(). A match in row 0 of three groups therefore reports ids from
                    // row 0 only.
                    listener.onConditionClick(getLabelId(), getCategoryId());
                }
            }
        }
    }

    /**
     * Joins the selected label ids of "category" groups, each followed by a comma, e.g. "3,7,". A
     * selection of -1 or 0 (the header) means none, and the result is "" when nothing qualifies.
     * Adapter position p holds the group's child p - 1.
     */
    public String getCategoryId() {
        StringBuilder categoryIds = new StringBuilder();
        if (adapters.size() >= 0 && groups.size() >= 0) {
            for (int i = 0; i < adapters.size(); i++) {
                if (groups.get(i).getGroupType().equals("category")) {
                    int index = adapters.get(i).getSelectedPosition();
                    // The index <= children size check keeps index - 1 inside the group's children
                    // list.
                    if (index > 0 && groups.size() > i && groups.get(i).getChildren().size() >= index) {
                        categoryIds.append(groups.get(i).getChildren().get(index - 1).getLabelId()).append(",");
                    }
                }
            }
        }
        return categoryIds.toString();
    }

    /**
     * Same walk as getCategoryId but over non-"category" groups. Example: genre row at position 2
     * plus a category row gives genre child 1's id followed by ",". It relies on the selected
     * position fitting within header plus children.
     */
    public String getLabelId() {
        StringBuilder labelIds = new StringBuilder();
        if (adapters.size() >= 0 && groups.size() >= 0) {
            for (int i = 0; i < adapters.size(); i++) {
                if (!groups.get(i).getGroupType().equals("category")) {
                    int index = adapters.get(i).getSelectedPosition();
                    if (index != -1 && index != 0) {
                        labelIds.append(groups.get(i).getChildren().get(index - 1).getLabelId()).append(",");
                    }
                }
            }
        }
        return labelIds.toString();
    }

    public void setConditionClickListener(ConditionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Selecting position 0, the header, drops this row from both strings, because the getters skip
     * selection 0. Both strings are recomputed over all rows, not only the clicked one.
     */
    private void onChildClick(FilterConditionAdapter adapter, BaseQuickAdapter adapterInner, View view, int position) {
        adapter.setSelectedPosition(position);
        listener.onConditionClick(getLabelId(), getCategoryId());
    }

    /**
     * Both arguments are either empty or end in a trailing comma.
     */
    public interface ConditionClickListener {
        void onConditionClick(String labelIds, String categoryIds);
    }
}
