/*
 * Turns each live VideoData into an inline VideoView list item that shows a placeholder until it
 * is tapped. A tap hands playback to the shared VideoManager singleton and reports the item's
 * position to itemSelectListener. When the view's detached-window listener reports
 * onVideoViewReady, a tiny floating VideoView is built for the same data, and double-tapping it
 * scrolls the list back to that item.
 */
package com.zalsaro.mobile.mobile.ott.live;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

import app.player.gesture.WindowType;
import app.player.manager.VideoData;
import app.player.manager.VideoManager;
import app.player.manager.VideoViewFilter;
import app.player.manager.VideoViewListener;

public class LiveOTTListAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {

    /**
     * Passed unchanged to every item view on each bind.
     */
    public VideoViewFilter comparator;
    public OnItemSelectListener itemSelectListener;

    public interface OnItemSelectListener {
        void onItemSelected(VideoView itemView, int position);
    }

    /**
     * Release comes before setVideoView so the manager drops its current view before this one
     * takes over. The reported position is the one convert stored on the data.
     */
    private void onPlaceholderClick(final VideoView view) {
        VideoManager.getInstance().release();
        VideoManager.getInstance().setVideoView(view);
        if (itemSelectListener != null) {
            VideoData data = view.getData();
            itemSelectListener.onItemSelected(view, data.getPosition());
        }
    }

    @Override
    public void convert(BaseViewHolder holder, VideoData data) {
        // Stored so the click path and the tiny-window path can later read the index from the
        // view's data.
        data.setPosition(getItemPosition(data));
        VideoView itemView = holder.getView(R.id.player_view);
        itemView.setData(data);
        itemView.setWindowType(WindowType.LIST);
        itemView.setVideoType("LIVE");
        itemView.setComparator(comparator);
        itemView.setVideoTitle(data.getVideoName());
        itemView.showPlaceholder(data.getPoster(), data.getVideoName());
        itemView.setOnPlaceholderClickListener(() -> onPlaceholderClick(itemView));

        itemView.setOnWindowDetachedListener(new VideoViewListener() {
            @Override
            public void onVideoViewReady(VideoView currentView) {
                // 小窗构建流程
                VideoView tinyView = new VideoView(getContext());
                VideoData videoData = currentView.getData();
                tinyView.setData(videoData);
                tinyView.setVideoTitle(videoData.getVideoName());
                tinyView.setVideoType("LIVE");
                VideoManager.getInstance().setVideoData(currentView.getData());
                tinyView.enterTinyWindowMode();//enter tiny window auto

                tinyView.setOnTinyWindowDoubleClickListener(this::smoothScrollTo);
            }

            private void smoothScrollTo(int position) {
                getRecyclerView().smoothScrollToPosition(position);
            }
        });
    }

    protected LiveOTTListAdapter() {
        super(0);
    }
}
