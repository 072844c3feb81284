/*
 * Fills notification rows from NotificationData.Message. The type label depends on getType: 0
 * gives the system-messages string and anything else the news-push string. The state icon is
 * hidden when showType is "1" and shown otherwise. The creation time is formatted as a date, and
 * the title and content are copied across. Every view is set on each bind, so recycled rows never
 * show the previous message's values.
 */
package com.zalsaro.mobile.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alnora.network.bean.NotificationData;
import com.zalsaro.mobile.R;

import com.zalsaro.common.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * The notification message list adapter
 *
 */
public class NotificationAdapter extends BaseQuickAdapter<NotificationData.Message, BaseViewHolder> {

    public NotificationAdapter(int layoutResId, @Nullable List<NotificationData.Message> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, NotificationData.Message item) {
        TextView msgDate = (TextView) holder.getView(R.id.message_date);
        ImageView msgState = (ImageView) holder.getView(R.id.message_state);
        TextView msgTitle = (TextView) holder.getView(R.id.message_title);
        TextView msgContent = (TextView) holder.getView(R.id.message_content);
        TextView msgType = (TextView) holder.getView(R.id.message_type);
        // Any type other than 0, including an unexpected value, gets the news-push label.
        if (item.getType() == 0) {
            msgType.setText(getContext().getString(R.string.notification_system_messages));
        } else {
            msgType.setText(getContext().getString(R.string.notification_news_push));
        }
        // showType is compared as the string "1"; every other value makes the state image visible.
        if (item.getShowType().equals("1")) {
            msgState.setVisibility(View.GONE);
        } else {
            msgState.setVisibility(View.VISIBLE);
        }
        // The pattern puts a space on each side of both dashes, around a four-digit year and a
        // two-digit month and day.
        msgDate.setText(DateUtils.convertLongToTime(item.getCreateTime(), "yyyy - MM - dd"));
        msgTitle.setText(item.getTitle());
        msgContent.setText(item.getContent());
    }
}
