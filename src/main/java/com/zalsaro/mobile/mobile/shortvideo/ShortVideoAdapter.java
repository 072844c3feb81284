/*
 * Binds short-video items to list rows that each embed a VideoView, and records which items have
 * been seen so they can be reported as JSON. When a row reports it is shown, a record joins
 * shownList and its schedule id joins pendingShownIds. collectShownDataJson copies pending records
 * into shownHistory and their ids into collectedShownIds, and clearShownList then drops the
 * pending set. Row taps start playback through the shared VideoManager, toggle a praise count,
 * open a member page or forward the row position to the owner's listeners.
 */
package com.zalsaro.mobile.mobile.shortvideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.zalsaro.common.util.CountUtils;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.HomePageActivity;
import com.zalsaro.mobile.news.home.personCenter.homepage.activity.ThirdPartPageActivity;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;
import com.zalsaro.network.bean.TordaRiaShownData;

import app.area.fragment.TordaRiaShortVideoFragment;
import app.player.gesture.WindowType;
import app.player.manager.VideoData;
import app.player.manager.VideoManager;
import app.player.manager.VideoViewFilter;
import app.player.manager.VideoViewListener;
import app.player.manager.ShownListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A adapter for the list of short videos
 */
public class ShortVideoAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {

    /**
     * Receives the row position when the more button is tapped; while it is null, those taps do
     * nothing.
     */
    public OnMoreClickListener moreClickListener;

    public OnPlaceholderClickListener placeholderClickListener;
    public OnPraiseClickListener praiseClickListener;
    /**
     * Holds the records seen since the last clearShownList, in the order they were first shown;
     * this is the list that collectShownDataJson serializes.
     */
    public ArrayList<TordaRiaShownData> shownList;
    /**
     * Holds every record passed out through collectShownDataJson, and keeps growing until
     * clearAllShownData.
     */
    public ArrayList<TordaRiaShownData> shownHistory;
    /**
     * Holds the schedule ids of the records in shownList. Together with collectedShownIds, it
     * stops an id from being recorded twice.
     */
    private final Set<String> pendingShownIds = new HashSet<>();
    private final Set<String> collectedShownIds = new HashSet<>();
    /**
     * This fragment is told through markDataLoaded each time a new schedule id is recorded.
     */
    public TordaRiaShortVideoFragment statsReporter;

    public ShortVideoAdapter(int layoutResId, List<VideoData> data, final FragmentActivity fragmentActivity, TordaRiaShortVideoFragment mFragment) {
        super(layoutResId, data);
        shownList = new ArrayList<>();
        shownHistory = new ArrayList<>();
        statsReporter = mFragment;
    }

    /**
     * Tells whether the given videoView shows the same list position as the video
     * currently held by the VideoManager.
     */
    public VideoViewFilter comparator = videoView -> {
        try {
            VideoData videoData = VideoManager.getInstance().getVideoData();

            if (videoData == null || videoView == null) return false;

            VideoData dataFromVideo = videoView.getData();

            // The positions compared here are the ones stored by convert, so a match means the
            // same list index, not necessarily the same video.
            return dataFromVideo != null
                    && videoData instanceof VideoData
                    && dataFromVideo instanceof VideoData
                    && videoData.getPosition() == dataFromVideo.getPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    };

    /**
     * Clears the shown items that have not been reported yet.
     */
    public void clearShownList() {
        // Collected ids are kept, so items already returned by collectShownDataJson are still
        // skipped when shown again.
        if (null != shownList && shownList.size() != 0){
            shownList.clear();
        }
        pendingShownIds.clear();
    }

    /**
     * Resets both the pending and the collected state, after which every item can be recorded
     * again when shown.
     */
    public void clearAllShownData() {
        if (null != shownList && shownList.size() != 0){
            shownList.clear();
        }
        if (null != shownHistory && shownHistory.size() != 0){
            shownHistory.clear();
        }
        pendingShownIds.clear();
        collectedShownIds.clear();
    }

    /**
     * Returns a JSON array of shownList, or an empty string when nothing is pending; for example,
     * two pending records give a two-element array and two more shownHistory entries. Nothing is
     * cleared here, so a second call before clearShownList returns the same records and adds them
     * to shownHistory again.
     */
    public String collectShownDataJson(){
        if (null != shownList && shownList.size() != 0){

            for (int i = 0; i < shownList.size(); i++) {
                shownHistory.add(shownList.get(i));
            }
            collectedShownIds.addAll(pendingShownIds);

            return new Gson().toJson(shownList);
        }
        return "";
    }

    @Override
    public void convert(BaseViewHolder helper, VideoData item) {
        // Stores the item's adapter position on the data, so the comparator can match a VideoView
        // against the manager's current video.
        item.setPosition(getItemPosition(item));
        VideoView videoView = (VideoView) helper.getView(R.id.video_view);
        videoView.setData(item);
        videoView.setWindowType(WindowType.LIST);
        videoView.setVideoType("SHORT VIDEO LIST");
        // The listeners below are set on every bind, because the holder and its VideoView are
        // reused for other items.
        videoView.setComparator(comparator);

        videoView.setVideoTitle(item.getVideoName());

        videoView.showPlaceholderWithUrls(
                item.getPoster(),
                item.getVideoName(),
                item.getDuration(),
                item.getQualityLabel()
        );

        videoView.setOnPlaceholderClickListener(() -> {
            playFromPlaceholder(videoView,item);
        });

        videoView.setOnWindowDetachedListener(new VideoViewListener() {
            private void scrollTo(int adapterPosition) {
                getRecyclerView().smoothScrollToPosition(adapterPosition);
            }

            // Called through the window-detached listener. It builds a new VideoView with the same
            // data, makes that data the manager's current video and shows the new view in a tiny
            // window.
            @Override
            public void onVideoViewReady(VideoView videoView) {
                VideoView tinyView = new VideoView(getContext());

                VideoData data = videoView.getData();
                tinyView.setData(data);
                tinyView.setVideoTitle(data.getVideoName());

                tinyView.setVideoType("SHORT VIDEO");

                VideoManager.getInstance().setVideoData(videoView.getData());
                tinyView.enterTinyWindow();
                // A double click on the tiny window smooth-scrolls the list to the position the
                // window reports.
                tinyView.setOnTinyWindowDoubleClickListener(position -> {
                    scrollTo(position);
                });
            }
        });

        videoView.setOnShortVideoShownListener(new ShownListener() {
            @Override
            public void onShown() {
                // scheduleId is the de-duplication key. HashSet allows null, so items without an
                // id share a single null entry.
                String scheduleId = videoView.getData().getScheduleId();
                // The duplicate test is an exact id match, and it covers both pending and
                // already-collected items.
                if (!pendingShownIds.contains(scheduleId) && !collectedShownIds.contains(scheduleId)){
                    statsReporter.markDataLoaded();
                    // The record maps the assert id to scheduleId, the category id to
                    // getThumbnailUrl, the member id to getLanguage and the nick name to
                    // getSubtitleName.
                    TordaRiaShownData shownData = new TordaRiaShownData();
                    shownData.setAssertId(videoView.getData().getScheduleId());
                    shownData.setTitle(videoView.getData().getVideoName());
                    shownData.setCategoryId(videoView.getData().getThumbnailUrl());
                    shownData.setType(videoView.getData().getType());
                    shownData.setMemberId(videoView.getData().getLanguage());
                    shownData.setNickName(videoView.getData().getSubtitleName());
                    shownList.add(shownData);
                    pendingShownIds.add(scheduleId);
                }
            }
        });

        ImageView user_head_portrait = helper.getView(R.id.user_head_portrait);
        TextView username = helper.getView(R.id.username);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_448x448);

        // The avatar is loaded from the value returned by getDrmType, and a square placeholder
        // shows until it arrives.
        Glide.with(getContext())
                .load(item.getDrmType())
                .apply(options)
                .into(user_head_portrait);

        // The praise count comes from getQuality and the comment count from getBitrate. A value of
        // zero or below hides the label, and both branches set visibility because rows are
        // recycled.
        if (item.getQuality() <= 0){
            helper.getView(R.id.praise_count).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.praise_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.praise_count, CountUtils.returnNewCount(item.getQuality()));
        }

        if (item.getBitrate() <= 0){
            helper.getView(R.id.comment_count).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.comment_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.comment_count, CountUtils.returnNewCount(item.getBitrate()));
        }
        ImageView praise_image = helper.getView(R.id.praise_image);


        helper.setText(R.id.username, item.getSubtitleName());

        user_head_portrait.setOnClickListener(v -> {
            openMemberPage(item, v);
        });
        username.setOnClickListener(v -> {
            openMemberPageFromUsername(item, v);
        });

        praise_image.setOnClickListener(v -> {
            onPraiseClicked(item, praise_image, helper, v);
        });

        praise_image.setSelected(item.isLive());

        // This also registers the more button with the base adapter. The explicit listener below
        // looks up the item's position again at tap time and forwards it.
        addChildClickViewIds(R.id.more);

        helper.getView(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View s) {
                if (moreClickListener != null) {
                    moreClickListener.onMoreClick(getItemPosition(item));
                }
            }
        });

    }

    /**
     * Without a login token nothing changes and only onLoginRequired is called. Otherwise a count
     * of 5 that is not praised becomes 6 and praised, and a second tap returns it to 5 and not
     * praised. When a praised count is already 0, the icon is deselected and the method returns
     * without touching the count, the flag or the listeners.
     */
    private void onPraiseClicked(VideoData item, ImageView praise_image, BaseViewHolder helper, View v) {
        if (UserInfoUtils.getToken().isEmpty()) {
            if (praiseClickListener != null) {
                praiseClickListener.onLoginRequired();
            }
            return;
        }

        if (!item.isLive()) {
            praise_image.setSelected(true);
            item.setQuality(item.getQuality() + 1);
        } else {
            praise_image.setSelected(false);
            if (item.getQuality() - 1 < 0) {
                return;
            }
            item.setQuality(item.getQuality() - 1);
        }

        helper.setText(R.id.praise_count, CountUtils.returnNewCount(item.getQuality()));
        item.setLive(!item.isLive());

        if (praiseClickListener != null) {
            praiseClickListener.onPraiseChanged(getItemPosition(item));
        }
    }

    /**
     * Releases whatever the shared VideoManager was playing, sets its aspect ratio to 0 and makes
     * this row's view its target, all before the listener gets the row position.
     */
    private void playFromPlaceholder(VideoView videoView, VideoData item) {
        VideoManager.getInstance().release();
        VideoManager.getInstance().setAspectRatio(0);
        VideoManager.getInstance().setVideoView(videoView);

        if (placeholderClickListener != null){
            placeholderClickListener.onPlaceholderClick(getItemPosition(item));
        }
    }

    /**
     * Passes getLanguage as member_id. It opens HomePageActivity when that value equals the
     * logged-in user's member id, and ThirdPartPageActivity otherwise.
     */
    private void openMemberPage(VideoData item, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("member_id", item.getLanguage());

        Intent intent;
        if (item.getLanguage().equals(UserInfoUtils.userInfo().getUserInfo().getMemberId())){
            intent = new Intent(getContext(), HomePageActivity.class);
        }else {
            intent = new Intent(getContext(), ThirdPartPageActivity.class);
        }

        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    private void openMemberPageFromUsername(VideoData item, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("member_id", item.getLanguage());

        Intent intent;
        if (item.getLanguage().equals(UserInfoUtils.userInfo().getUserInfo().getMemberId())){
            intent = new Intent(getContext(), HomePageActivity.class);
        }else {
            intent = new Intent(getContext(), ThirdPartPageActivity.class);
        }

        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    public void setOnMoreClickListener(OnMoreClickListener listener){
        this.moreClickListener = listener;
    }

    public void setOnShareClickListener(OnShareClickListener listener){
    }

    public void setOnPlaceholderClickListener(OnPlaceholderClickListener listener){
        this.placeholderClickListener = listener;
    }

    public void setOnPraiseClickListener(OnPraiseClickListener listener){
        this.praiseClickListener = listener;
    }

    /**
     * listen to the action  when the more button in the list is clicked.
     */
    public interface OnMoreClickListener {
        void onMoreClick(int position);
    }

    public interface OnShareClickListener{

    }

    public interface OnPlaceholderClickListener{
        void onPlaceholderClick(int position);
    }

    /**
     * onPraiseChanged gets the row position after a counted toggle; onLoginRequired is called
     * instead when no login token is present.
     */
    public interface OnPraiseClickListener{
        void onPraiseChanged(int position);

        void onLoginRequired();
    }

}
