/*
 * A small stand-in for FlowLayout (com.zhy.view.flowlayout.TagFlowLayout), written for this app.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A FlowLayout whose children are the tags of a TagAdapter; a tap on a tag goes to the listener. */
public class TagFlowLayout extends FlowLayout {

    /** Told of a tap on the tag at position; returns whether it handled the tap. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> tagAdapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagAdapter<?> getAdapter() {
        return tagAdapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (tagAdapter != null) {
            tagAdapter.setOnDataChanged(null);
        }
        tagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChanged(this::showTags);
        }
        showTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    private void showTags() {
        removeAllViews();
        if (tagAdapter != null) {
            addTags(tagAdapter);
        }
    }

    private <T> void addTags(TagAdapter<T> tags) {
        for (int i = 0; i < tags.getCount(); i++) {
            View tag = tags.getView(this, i, tags.getItem(i));
            addView(tag);
            int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
        }
    }
}
