/*
 * Shows one kind of video-detail content in a single RecyclerView, chosen by contentType:
 * episodes, related titles, clips, a screenshot grid, short-video picks, trailers, season episodes
 * or comments. A host calls one of the set methods first, which stores the list, the page title
 * and the type. On first visibility the view is looked up, and initView builds only the adapter
 * for that type. Taps go through ItemClickHandler, which switches on the same contentType and
 * either tells the host's player listener which episode to play or opens another screen. Comment
 * likes and typed comments reach the host through the listener interfaces.
 */
package app.vod.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment2;
import app.base.BasePresenter;
import app.countdown.dialog.ScreenShotDialog;
import app.dialog2.CommentInputDialog;
import app.dialog.DialogManager;
import app.api.DensityUtils;
import app.vod.loadmore.DividerItemDecoration;
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration;
import app.vod.parent.SeasonEpisodeItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sdmc.xmedia.elements.ElementCommentInfo;
import com.sdmc.xmedia.elements.ElementShortVideoInfo;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.home.ClipsVodActivity;
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity;
import com.zalsaro.mobile.common.newVodStyle2.VodActivity2;
import com.zalsaro.mobile.common.newVod.adapter.VideoBottomClipsAdapter;
import com.zalsaro.mobile.common.newVod.adapter.VideoBottomCommentAdapter;
import com.zalsaro.mobile.common.newVod.adapter.VideoBottomEpisodesAdapter;
import com.zalsaro.mobile.common.newVod.adapter.VideoBottomRecommendAdapter;
import com.zalsaro.mobile.common.newVod.adapter.VideoBottomScreenShortAdapter;
import com.zalsaro.mobile.common.newVod.adapter.VideoBottomSeasonEpisodesAdapter;
import com.zalsaro.mobile.common.newVod.adapter.VideoBottomTrailerAdapter;
import com.zalsaro.mobile.common.newVod.adapter.VideoSmallVideoRecommendAdapter;
import com.zalsaro.network.bean.EpisodeInfo;
import com.zalsaro.network.bean.VodDetailsData;
import com.zalsaro.network.bean.VodRecommendData;
import com.zalsaro.player.PlayerView;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import skin.support.utils.SkinPreference;

public class VodBottomFragment extends BaseFragment2 {

    /**
     * Looked up in onFirstVisible, so it stays null until the fragment is first shown; initView
     * and selectEpisode check for that.
     */
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public List<EpisodeInfo> episodes;
    public VideoBottomRecommendAdapter recommendAdapter;
    public VideoBottomEpisodesAdapter episodesAdapter;
    public VideoBottomClipsAdapter clipsAdapter;
    public VideoBottomScreenShortAdapter screenShotAdapter;
    public List<VodRecommendData.Content> recommends;
    public List<VodDetailsData.ContentInfo.Titbit> titbits;
    public List<VodDetailsData.ContentInfo.ScreenShot> screenShots;
    public ArrayList<String> screenShotUrls;
    public VideoBottomCommentAdapter commentAdapter;
    /**
     * Read once by initView and again on every tap, so the set method that fixes it must run
     * before the fragment first becomes visible.
     */
    public int contentType = 2; //1 剧集， 2 相关推荐， 3 Clips， 4 剧照，5 短视频推荐 ，6 电影预告片，7 季数剧集，8 评论
    public CheckBox checkBox;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int createViewLayoutId() {
        return R.layout.fragment_video_detail_bottom;
    }

    /**
     * Builds the layout manager, adapter and tap handling for the current contentType. Only the
     * branch matching contentType runs, so the adapter fields for every other type stay null.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        // The screenshot grid (type 4) sets its own GridLayoutManager below, so the vertical
        // linear manager is only set up for the list types.
        if (contentType != 4) {
            layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            if (recyclerView == null) {
                return;
            }
            recyclerView.setLayoutManager(layoutManager);
        }
        switch (contentType) {
            case 1:
                episodesAdapter = new VideoBottomEpisodesAdapter(R.layout.item_video_bottom_recommend_horizontal, episodes);
                recyclerView.setAdapter(episodesAdapter);
                episodesAdapter.setOnItemClickListener(new ItemClickHandler());
                // Highlights the episode at selectedIndex and scrolls to it, so a selection made
                // through selectEpisode before the view existed is shown.
                episodesAdapter.refresh(selectedIndex);
                recyclerView.scrollToPosition(selectedIndex);
                break;
            case 8:
                // Comments are the only type with a header row and divider lines. The header opens
                // the comment input, and like or dislike actions come back through onCommentReply.
                commentAdapter = new VideoBottomCommentAdapter(R.layout.item_video_bottom_comment, comments);
                recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), getDividerColor(), 1.0F, false));
                View view = getLayoutInflater().inflate(R.layout.item_video_bottom_comment_head, null, false);
                view.setOnClickListener(view1 -> showCommentInput(view1));
                commentAdapter.setHeaderView(view);
                recyclerView.setAdapter(commentAdapter);
                commentAdapter.setOnStateChange((action, position) -> onCommentReply(action, position));
                break;
            case 2:
                recommendAdapter = new VideoBottomRecommendAdapter(R.layout.item_video_bottom_recommend_vertical, recommends);
                recyclerView.setAdapter(recommendAdapter);
                recommendAdapter.setOnItemClickListener(new ItemClickHandler());
                break;
            case 3:
                clipsAdapter = new VideoBottomClipsAdapter(R.layout.item_video_bottom_recommend_horizontal, titbits);
                recyclerView.setAdapter(clipsAdapter);
                clipsAdapter.setOnItemClickListener(new ItemClickHandler());
                break;
            case 4:
                // Three columns with 4dp of spacing between cells; the spacing is converted to
                // pixels for the current screen density.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(getContext(), 4.0F), false));

                screenShotAdapter = new VideoBottomScreenShortAdapter(R.layout.item_video_bottom_screen_shorts, screenShots);
                screenShotAdapter.addChildClickViewIds(R.id.poster);
                recyclerView.setAdapter(screenShotAdapter);

                // One dialog is created per view setup and reused. Each tap passes the full URL
                // list and the tapped index, so the dialog can start at that picture.
                screenShotDialog = new ScreenShotDialog(getContext());
                screenShotAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        screenShotDialog.setData(screenShotUrls, position);
                        screenShotDialog.show();
                    }
                });

                break;
            case 5:
                smallVideoAdapter = new VideoSmallVideoRecommendAdapter(R.layout.item_video_bottom_recommend_horizontal, shortVideos);
                recyclerView.setAdapter(smallVideoAdapter);
                smallVideoAdapter.setOnItemClickListener(new ItemClickHandler());
                break;
            case 6:
                trailerAdapter = new VideoBottomTrailerAdapter(R.layout.item_video_bottom_recommend_horizontal, trailers);
                recyclerView.setAdapter(trailerAdapter);
                trailerAdapter.setOnItemClickListener(new ItemClickHandler());
                break;
            case 7:
                seasonEpisodesAdapter = new VideoBottomSeasonEpisodesAdapter(R.layout.item_video_bottom_recommend_horizontal, seasonEpisodes);
                recyclerView.setAdapter(seasonEpisodesAdapter);
                seasonEpisodesAdapter.setOnItemClickListener(new ItemClickHandler());
                seasonEpisodesAdapter.refresh(selectedIndex);
                recyclerView.scrollToPosition(selectedIndex); //滚动到所选的剧集
                break;
        }
        // The touch hook is installed only when the host has supplied a check box through
        // setCheckBox before initView runs.
        if (recyclerView != null && checkBox != null){
            recyclerView.setOnTouchListener((view, event) -> onTouchHideCheckBox(view, event));
        }
    }

    /**
     * Opens the login dialog when the stored token is empty. Otherwise it opens the comment input,
     * whose send button hands the text to onSendMessage.
     */
    private void showCommentInput(View view) {
        if (UserInfoUtils.getToken().isEmpty()) {
            DialogManager.getInstance(getActivity()).showLoginDialog();
        }else {
            CommentInputDialog commentDialog = new CommentInputDialog(getContext(), R.style.inputDialog, "");
            commentDialog.setOnButtonClickListener(new CommentInputDialog.ButtonClickListener(value -> onSendMessage(value)));
            commentDialog.show();
        }
    }

    /**
     * Returns null as the Kotlin Unit result, because the input dialog's callback is a Kotlin
     * function type.
     */
    private Unit onSendMessage(String value) {
        if (sendMessageListener != null) {
            sendMessageListener.onSendMessage(value);
        }
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onTouchHideCheckBox(View view, MotionEvent event) {
        if (checkBox.isChecked() == true) {
            checkBox.setChecked(false);
        }
        return false;
    }

    /**
     * The callback's position is reduced by one before it indexes comments, so position 1 maps to
     * comments.get(0); the listener then gets the comment's member id and comment id.
     */
    private Unit onCommentReply(String action, Integer position) {
        ElementCommentInfo info = comments.get(position - 1);
        if (likeOrDislikeListener != null) {
            likeOrDislikeListener.onLikeOrDislike(action, info.memberId, info.id);
        }
        return null;
    }

    /**
     * Means no episode is selected yet. Type 1 and type 7 taps compare the tapped position against
     * it to ignore a second tap on the playing item.
     */
    public int selectedIndex = -1;
    public boolean isPaid;

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        recyclerView = rootView.findViewById(R.id.recycler_view);
        initView();

    }

    /**
     * Like the other set methods, this stores the list, the page title and the type. If the
     * adapter already exists, it only asks that adapter to redraw.
     */
    public void setEpisodes(List<EpisodeInfo> data, Context context) {
        episodes = data;
        contentType = 1;
        pageTitle = context.getString(R.string.vod_details_episodes);
        if (episodesAdapter != null) {
            episodesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Records the playing episode and moves the highlight there. scrollToPositionWithOffset with
     * offset 0 brings that row to the top edge, instead of just into view.
     */
    public void selectEpisode(int position) {
        selectedIndex = position;
        if (episodesAdapter != null){
            episodesAdapter.refresh(position);
        }
        if (recyclerView != null){
            recyclerView.scrollToPosition(selectedIndex);
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    public void setRecommends(List<VodRecommendData.Content> recommends, Context context) {
        this.recommends = recommends;
        contentType = 2;
        pageTitle = context.getString(R.string.vod_details_related_video);
        if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter's list is kept from the first call only, while screenShotUrls is rebuilt from
     * the given list on each call. For three screenshots, the URLs land at indexes 0 to 2,
     * matching the grid positions passed to the dialog.
     */
    public void setScreenShots(List<VodDetailsData.ContentInfo.ScreenShot> screenShots, Context context) {
        if (this.screenShots == null) {
            this.screenShots = screenShots;
        }

        contentType = 4;
        pageTitle = context.getString(R.string.vod_details_photos);
        screenShotUrls = new ArrayList<>();
        for (int i = 0; i < screenShots.size(); i++) {
            screenShotUrls.add(screenShots.get(i).getUrl());
        }
        if (screenShotAdapter != null) {
            screenShotAdapter.notifyDataSetChanged();
        }
    }

    /**
     * isPaid is shared with trailers. When it is true, a tap only notifies trailersListener and
     * does not open the clip screen.
     */
    public void setClips(List<VodDetailsData.ContentInfo.Titbit> data, boolean ispaid, Context context) {
        this.titbits = data;
        contentType = 3;
        pageTitle = context.getString(R.string.vod_details_clips);
        isPaid = ispaid;
        if (clipsAdapter != null) {
            clipsAdapter.notifyDataSetChanged();
        }
    }

    public void setTrailers(List<VodDetailsData.ContentInfo.Trailer> trailerList, boolean ispaid, Context context) {
        trailers = trailerList;
        contentType = 6;
        pageTitle = context.getString(R.string.vod_details_trailer);
        isPaid = ispaid;
        if (trailerAdapter != null) {
            trailerAdapter.notifyDataSetChanged();
        }
    }

    public List<SeasonEpisodeItem> seasonEpisodes;
    public VideoBottomSeasonEpisodesAdapter seasonEpisodesAdapter;

    public void setOnLikeOrDislikeListener(LikeOrDislikeListener listener) {
        this.likeOrDislikeListener = listener;
    }

    public void setOnTrailersClickListener(TrailersClickListener listener) {
        this.trailersListener = listener;
    }

    public interface LikeOrDislikeListener {
        void onLikeOrDislike(String action, String memberId, String id);
    }

    public LikeOrDislikeListener likeOrDislikeListener;

    public List<VodDetailsData.ContentInfo.Trailer> trailers;
    public VideoBottomTrailerAdapter trailerAdapter;

    /**
     * Called without a null check on episode taps (types 1 and 7), so it must be set before such a
     * list is shown.
     */
    public PlayerView.OnPlayNextEpisodeListener playerListener;
    public ScreenShotDialog screenShotDialog;

    public void setPlayerListener(PlayerView.OnPlayNextEpisodeListener listener) {
        this.playerListener = listener;
    }

    //短视频推荐列表
    public VideoSmallVideoRecommendAdapter smallVideoAdapter;
    public List<ElementShortVideoInfo> shortVideos;

    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public interface TrailersClickListener{
        void onItemSelected(int position);
    }

    /**
     * Notified with the tapped position for both clips (type 3) and trailers (type 6), before the
     * paid check decides whether a clip screen opens.
     */
    public TrailersClickListener trailersListener;
    /**
     * Dispatches taps by contentType. Types 2, 3, 5 and 6 take the host's player from
     * VodActivity2 and clear its prepare-for-picture-in-picture flag before moving to other
     * content.
     */
    public class ItemClickHandler implements OnItemClickListener {

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // Type 1 passes the list position as the episode to play. Type 7 instead passes the
            // season item's own episode index, which need not equal its list position.
            switch (contentType) {
                case 1:
                    if (selectedIndex == position) {
                        return;
                    }
                    selectedIndex = position;
                    playerListener.onPlayNextEpisode(selectedIndex);
                    break;
                case 2:
                    ((VodActivity2) requireActivity()).getDataBinding().playerView.setIsPrepareEnterPIP(false);
                    VodActivity2.Starter.start(getContext(), recommends.get(position).getContentId(), 0);
                    break;
                case 3:
                    ((VodActivity2) requireActivity()).getDataBinding().playerView.setIsPrepareEnterPIP(false);
                    if (trailersListener != null) {
                        trailersListener.onItemSelected(position);
                    }
                    if (isPaid) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), ClipsVodActivity.class);
                    intent.putExtra("assetId",  titbits.get(position).getContentId());
                    startActivity(intent);
                    break;
                case 5:
                    ((VodActivity2) requireActivity()).getDataBinding().playerView.setIsPrepareEnterPIP(false);
                    // Launches the short-video screen, then finishes the host activity, so going
                    // back does not return to this detail page.
                    SmallVideoDetailActivity.launch(getContext(), shortVideos.get(position).videoId);
                    getActivity().finish();
                    break;
                case 6:
                    ((VodActivity2) requireActivity()).getDataBinding().playerView.setIsPrepareEnterPIP(false);
                    if (trailersListener != null) {
                        trailersListener.onItemSelected(position);
                    }
                    if (isPaid) {
                        return;
                    }
                    Intent trailerIntent = new Intent(getContext(), ClipsVodActivity.class);
                    trailerIntent.putExtra("assetId",  trailers.get(position).getContentId());
                    startActivity(trailerIntent);
                    break;
                case 7:
                    if (selectedIndex == position) {
                        return;
                    }
                    selectedIndex = position;
                    playerListener.onPlayNextEpisode(seasonEpisodes.get(position).getEpisodeIndex());
                    break;
            }
        }
    }

    public List<ElementCommentInfo> comments;

    public void setSendMsgOnListener(SendMessageListener listener) {
        this.sendMessageListener = listener;
    }

    /**
     * Maps the current skin name to a divider color resource. The "mgr" skin shares the light line
     * color, and any unlisted name falls back to skin_line.
     */
    public final int getDividerColor() {
        String styleName = SkinPreference.getInstance().getSkinName();
        if (styleName.equals("news")) {
            return R.color.skin_line_news;
        } else if (styleName.equals("light")) {
            return R.color.skin_line_light;
        } else if (styleName.equals("mgr")) {
            return R.color.skin_line_light;
        } else {
            return R.color.skin_line;
        }
    }

    public SendMessageListener sendMessageListener;

    public interface SendMessageListener {
        void onSendMessage(String value);
    }
}
