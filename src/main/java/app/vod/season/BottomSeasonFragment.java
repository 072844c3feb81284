/*
 * Shows seasons in a horizontal list above a vertical list of the chosen season's episodes, and
 * keeps the two in step. setSeasons finds the season and episode matching the current play code,
 * and selectSeasonEpisode refills the shared episodes list and moves both highlights. onViewBound
 * builds the season list before the episode list, then signals readiness, after which
 * restoreSelection can read the season adapter. Episode taps report the season and episode to play
 * through PlayNextSeasonEpisodeListener. Every selection change is reported through
 * BottomSelectedListener.
 */
package app.vod.season;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment2;
import app.base.BasePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsaro.common.util.LogUtil;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.common.newVod.adapter.VideoBottomEpisodesAdapter;
import com.zalsaro.mobile.common.newVod.fragment.VideoBottomSeasonAdapter;
import com.zalsaro.network.bean.EpisodeInfo;
import com.zalsaro.network.bean.VodSeasonData;

import java.util.ArrayList;
import java.util.List;

public class BottomSeasonFragment extends BaseFragment2 {

    public ArrayList<EpisodeInfo> episodes;
    public VideoBottomEpisodesAdapter episodesAdapter;
    public RecyclerView episodesRecycler;
    public RecyclerView seasonRecycler;
    public CheckBox checkBox;
    public LinearLayoutManager episodesLayoutManager;
    public LinearLayoutManager seasonLayoutManager;

    /**
     * The playing episode and its season, both -1 until a match or tap sets them.
     * selectedSeasonIndex can differ from the season currently shown, because browsing another
     * season does not change it.
     */
    public int selectedEpisodeIndex = -1;
    public int selectedSeasonIndex = -1;

    public PlayNextSeasonEpisodeListener playNextListener;
    public SeasonReadyListener seasonReadyListener;
    public VodSeasonData.SeasonsDetail.Content selectedSeason;
    public BottomSelectedListener bottomSelectedListener;
    public VideoBottomSeasonAdapter seasonAdapter;
    public List<VodSeasonData.SeasonsDetail.Content> seasons;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int createViewLayoutId() {
        return R.layout.fragment_video_bottom_season;
    }

    /**
     * Both lists must exist before seasonReadyListener fires, because the host may then call
     * restoreSelection, which reads seasonAdapter.
     */
    @Override
    public void onViewBound(View view) {
        super.onViewBound(view);
        episodesRecycler = view.findViewById(R.id.recycler_view);
        seasonRecycler = view.findViewById(R.id.tag_recycler_view);

        initSeasons();

        initEpisodes();

        if (seasonReadyListener != null) {
            seasonReadyListener.onSeasonReady();
        }
    }

    public final void initEpisodes() {

        if (episodes == null) {
            episodes = new ArrayList<>();
        }
        episodesLayoutManager = new LinearLayoutManager(getContext());
        episodesLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter is built on the same list object that selectSeasonEpisode clears and
        // refills, so switching seasons changes the rows without a new adapter.
        episodesAdapter = new VideoBottomEpisodesAdapter(R.layout.item_video_bottom_recommend_horizontal, episodes);
        episodesRecycler.setAdapter(episodesAdapter);
        episodesRecycler.setLayoutManager(episodesLayoutManager);

        episodesAdapter.setOnItemClickListener((adapter, view1, position) -> onEpisodeItemClick(adapter, view1, position));
        episodesAdapter.refresh(selectedEpisodeIndex);
        episodesRecycler.scrollToPosition(selectedEpisodeIndex);

        if (episodesRecycler != null && checkBox != null){
            episodesRecycler.setOnTouchListener((view, event) -> onTouchHideCheckBox(view, event));
        }
    }

    /**
     * A tap is ignored only when both the episode and the shown season match the playing ones. The
     * same row number in another season still starts playback.
     */
    private void onEpisodeItemClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
        if (selectedEpisodeIndex == position && selectedSeasonIndex == seasonAdapter.getSelectedPosition()) {
            return;
        }
        selectedSeasonIndex = seasonAdapter.getSelectedPosition();
        selectedEpisodeIndex = position;
        episodesAdapter.refresh(position);

        if (playNextListener != null) {
            playNextListener.onPlayNextSeasonEpisode(selectedSeasonIndex, selectedEpisodeIndex);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onTouchHideCheckBox(View view, MotionEvent event) {
        if (checkBox.isChecked() == true) {
            checkBox.setChecked(false);
        }
        return false;
    }

    public final void initSeasons() {
        if (seasons == null) {
            seasons = new ArrayList<>();
        }
        seasonLayoutManager = new LinearLayoutManager(getContext());
        seasonLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        seasonAdapter = new VideoBottomSeasonAdapter(R.layout.item_video_bottom_season, seasons);
        seasonAdapter.setOnItemClickListener((adapter, view, position) -> onSeasonItemClick(adapter, view, position));

        seasonAdapter.refresh(selectedSeasonIndex);

        seasonRecycler.setAdapter(seasonAdapter);
        seasonRecycler.setLayoutManager(seasonLayoutManager);
        seasonRecycler.scrollToPosition(selectedSeasonIndex);
    }

    /**
     * Re-tapping the playing season keeps its episode highlighted. Another season is shown with
     * position -1, so no episode is marked and selectedSeasonIndex keeps pointing at the playing
     * season.
     */
    private void onSeasonItemClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
        if (position == selectedSeasonIndex){
            selectSeasonEpisode(position, selectedEpisodeIndex);
        } else {
            selectSeasonEpisode(position, -1);
        }
    }

    public void setOnBottomSelectedListener(BottomSelectedListener listener) {
        bottomSelectedListener = listener;
    }

    public void setOnPlayNextSeasonEpisodeListener(PlayNextSeasonEpisodeListener listener) {
        this.playNextListener = listener;
    }

    public void setOnSeasonReadyListener(SeasonReadyListener listener) {
        this.seasonReadyListener = listener;
    }

    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    /**
     * Returns early without seasons. Otherwise it takes the season shown in the season adapter as
     * the playing season and reapplies the given episode position within it.
     */
    public void restoreSelection(int position) {
        if (seasons == null || seasons.isEmpty()) {
            return;
        }
        int season =  seasonAdapter.getSelectedPosition();
        selectedSeasonIndex = season;
        selectedEpisodeIndex = position;
        if (season > 0){
            selectedEpisodeIndex = position + 0;
        }

        if (season > seasons.size()) {
            return;
        }

        selectSeasonEpisode(selectedSeasonIndex, selectedEpisodeIndex);
    }

    public final void selectSeasonEpisode(int seasonIndex, int position) {

        // With position -1 the call only browses a season, so the playing season index is left
        // alone.
        if (position != -1){
            selectedSeasonIndex = seasonIndex;
        }

        // 季数无效时回到第一季且不选中剧集
        if (seasonIndex >= seasons.size() || seasonIndex == -1) {
            seasonIndex = 0;
            position = -1;
        }
        // Out-of-range and -1 seasons were mapped to 0 above, so this lookup only fails when
        // seasons is empty.
        selectedSeason = seasons.get(seasonIndex);
        episodes.clear();
        episodes.addAll(selectedSeason.getEpisodes());

        if (seasonAdapter != null){
            seasonAdapter.refresh(seasonIndex);
        }
        if (seasonRecycler != null){
            seasonRecycler.scrollToPosition(seasonIndex);
            seasonLayoutManager.scrollToPositionWithOffset(seasonIndex, 0);
        }

        if (episodesAdapter != null) {
            episodesAdapter.refresh(position);
        }
        if (episodesRecycler != null){
            episodesRecycler.scrollToPosition(position);
            // Offset 0 puts the selected row at the top edge. For position -1, nothing is
            // highlighted.
            episodesLayoutManager.scrollToPositionWithOffset(position,0);
        }

        if (bottomSelectedListener != null) {
            bottomSelectedListener.onBottomSelected(seasonIndex, position);
        }
    }

    /**
     * Scans each season's episodes for the asset id equal to currentPlayCode. If nothing matches,
     * the indexes keep their earlier values; from the start these are -1 and -1, which
     * selectSeasonEpisode turns into season 0 with no episode selected.
     */
    public void setSeasons(List<VodSeasonData.SeasonsDetail.Content> contents, String currentPlayCode, Context context) {
        this.seasons = contents;
        episodes = new ArrayList<>();
        pageTitle = context.getString(R.string.vod_details_episodes);
        for (int i = 0;i < contents.size();i++){
            List<EpisodeInfo> epis = contents.get(i).getEpisodes();
            for (int j = 0; j < epis.size(); j++) {
                String assetId = contents.get(i).getEpisodes().get(j).getAssetId();
                LogUtil.e(">>>>>>","assetId:" + assetId + ",lastPlayCode:" + currentPlayCode);
                if (assetId.equals(currentPlayCode)){
                    selectedSeasonIndex = i;
                    selectedEpisodeIndex = j;
                    // This break only leaves the inner loop, so later seasons are still scanned
                    // and a later match would replace this one.
                    break;
                }
            }
        }

        selectSeasonEpisode(selectedSeasonIndex, selectedEpisodeIndex);
    }

    public interface BottomSelectedListener {
        void onBottomSelected(int seasons, int episode);
    }

    public interface PlayNextSeasonEpisodeListener {
        void onPlayNextSeasonEpisode(int seasons, int episode);
    }

    public interface SeasonReadyListener {
        void onSeasonReady();
    }
}
