/*
 * Shows an episode picker dialog: a five-column episode grid, with a horizontal season strip above
 * it when seasons are supplied. The nested Builder stores the episodes or seasons, the current
 * selection and a listener, and build() inflates the layout, wires the adapters and sizes the
 * window. Click handlers update the selection indices, refresh adapter highlighting and report to
 * the Listener. In seasons mode a season click refills the one shared episodes list in place. All
 * setters must run before build(), and build() never shows the dialog.
 */
package app.vod.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sdmc.zalsaro.common.vod.adapter.TabletEpisodeTextAdapter
import com.zalsaro.adapter.vod.TabletSeasonAdapter
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.adapterItemDecoration.GridSpacingItemDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.EpisodeInfo
import com.zalsaro.network.bean.VodSeasonData

class EpisodeDialog(context: Context) : Dialog(context, R.style.commonDialog) {
    /**
     * Skips super.show() when already visible, so repeated calls are harmless.
     */
    override fun show() {
        if (!isShowing) {
            super.show()
        }
    }

    class Builder(private val context: Context) {

        /**
         * The same list instance backs the episode adapter, so selectSeasonAndEpisode changes what
         * the grid holds by clearing and refilling it rather than replacing it.
         */
        private val episodes = ArrayList<EpisodeInfo>()
        private var listener: Listener? = null

        private lateinit var episodeRecycler: RecyclerView
        private val episodeLayoutManager = GridLayoutManager(context, 5)
        private lateinit var episodeAdapter: TabletEpisodeTextAdapter
        /**
         * -1 means no episode selected; it is passed as is to refresh and scroll calls.
         */
        private var selectedEpisodeIndex: Int = -1

        // Season switching
        private var hasSeasons = false
        private val seasons = ArrayList<VodSeasonData.SeasonsDetail.Content>()
        private lateinit var seasonRecycler: RecyclerView
        private val seasonLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        private lateinit var seasonAdapter: TabletSeasonAdapter
        private var seasonIndex: Int = -1


        /**
         * onSelectionChanged comes from selectSeasonAndEpisode, including once during build;
         * onEpisodeSelected only in episodes-only mode; onNextSeasonEpisode for episode clicks in
         * seasons mode; onSeasonSelected after a season click.
         */
        interface Listener {
            fun onSelectionChanged(season: Int, episode: Int)

            fun onEpisodeSelected(episode: Int)

            fun onSeasonSelected(season: Int)

            fun onNextSeasonEpisode(season: Int, episode: Int)
        }

        private fun onCloseClicked(dialog: EpisodeDialog, view: View) {
            dialog.dismiss()
        }
        private fun onEpisodeClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            selectedEpisodeIndex = position
            episodeAdapter.refresh(selectedEpisodeIndex)
            listener?.onEpisodeSelected(selectedEpisodeIndex)
        }

        private fun onNextSeasonEpisodeClicked(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // onSeasonClicked never writes seasonIndex, so the season is read back from the
            // adapter's highlight here, syncing seasonIndex before it is reported.
            seasonIndex = seasonAdapter.getSelectedPosition()
            selectedEpisodeIndex = position
            episodeAdapter.refresh(selectedEpisodeIndex)
            LogUtil.e("VodEpisodeDialog onPlayNextSeasonEpisode", "$seasonIndex : $selectedEpisodeIndex")
            listener?.onNextSeasonEpisode(seasonIndex, selectedEpisodeIndex)

        }

        private fun onSeasonClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Re-clicking the season held in seasonIndex keeps the highlighted episode. Any other
            // season clears it. Example: start at season 1, episode 4; click season 2 gives
            // episode -1; click season 1 again restores episode 4.
            if (position == seasonIndex) {
                selectSeasonAndEpisode(position, selectedEpisodeIndex)
            } else {
                selectSeasonAndEpisode(position, -1)
            }

            LogUtil.e("VodEpisodeDialog onPlaySeasonChange", "$position")
            listener?.onSeasonSelected(position)
        }


        /**
         * Creates an [EpisodeDialog] with the arguments supplied to this builder. It does not
         * [show()][EpisodeDialog.show] the dialog.
         */
        fun build(): EpisodeDialog {
            return buildDialog()
        }

        /**
         * In seasons mode both adapters must exist before selectSeasonAndEpisode, which refreshes
         * each lateinit adapter. That is why it runs after both setups. In episodes-only mode
         * seasonAdapter is never created.
         */
        private fun buildDialog(): EpisodeDialog {
            val dialog = EpisodeDialog(context)
            val view = LayoutInflater.from(context).inflate(R.layout.tablet_dialog_vod_bottom_episode, null)
            val topContainer = view.findViewById<View>(R.id.top_container)
            seasonRecycler = view.findViewById(R.id.rv_season_name)
            episodeRecycler = view.findViewById(R.id.rv_episode)
            if (hasSeasons) {
                setupSeasonList()
                setupEpisodeRecycler()
                selectSeasonAndEpisode(seasonIndex, selectedEpisodeIndex)
            } else {
                setupEpisodesOnly()
            }

            // Tapping the top area dismisses the dialog. Outside touches are turned off in
            // applyWindowLayout.
            topContainer.setOnClickListener { onCloseClicked(dialog, it) }
            dialog.setContentView(view)
            // Runs after setContentView, so it works on the dialog's window once content is
            // attached.
            applyWindowLayout(dialog)
            return dialog
        }

        private fun applyWindowLayout(dialog: Dialog) {
            val window = dialog.window
            if (window != null) {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val size = Point()
                wm.defaultDisplay.getSize(size)

                val params = window.attributes
                // The panel is as wide as the screen's short side and as tall as its long side,
                // pinned right. On a 1920x1080 screen it is 1080 wide and 1920 tall.
                val shortSide = if (size.x < size.y) size.x else size.y
                val longSide = if (size.x < size.y) size.y else size.x
                // 设置宽度
                params.width = shortSide
                // 设置高度
                params.height = longSide
                // 设置位置
                params.gravity = Gravity.RIGHT
                // 设置遮盖程度
                params.dimAmount = 0.7f
                window.setBackgroundDrawableResource(R.color.transparent)
                //设置点击外部不可消失
                dialog.setCanceledOnTouchOutside(false)
            }
        }

        private fun setupEpisodesOnly() {
            seasonRecycler.visibility = View.GONE
            episodeRecycler.layoutManager = episodeLayoutManager

            // The guard keeps the 12dp spacing, whose five columns match the grid span, from being
            // added more than once to this recycler.
            if (episodeRecycler.itemDecorationCount == 0) {
                episodeRecycler.addItemDecoration(GridSpacingItemDecoration(5, 12f.getDpInt(), false))
            }
            episodeAdapter = TabletEpisodeTextAdapter(R.layout.tablet_item_vod_episode, episodes)
            episodeRecycler.adapter = episodeAdapter
            episodeAdapter.setOnItemClickListener { adapter, view, position ->
                onEpisodeClicked(adapter, view, position)
            }
            // Highlights and scrolls to the preset episode. Here no season list feeds the
            // episodes.
            episodeAdapter.refresh(selectedEpisodeIndex)
            episodeRecycler.scrollToPosition(selectedEpisodeIndex)
        }

        /**
         * Episodes-only mode adds a spacing decoration; this setup does not. The initial highlight
         * is left to selectSeasonAndEpisode, called next in buildDialog.
         */
        private fun setupEpisodeRecycler() {
            episodeRecycler.layoutManager = episodeLayoutManager
            episodeAdapter = TabletEpisodeTextAdapter(R.layout.tablet_item_vod_episode, episodes)
            episodeRecycler.adapter = episodeAdapter
            episodeAdapter.setOnItemClickListener { adapter, view, position ->
                onNextSeasonEpisodeClicked(adapter, view, position)
            }

        }

        private fun setupSeasonList() {
            seasonRecycler.visibility = View.VISIBLE
            seasonRecycler.layoutManager = seasonLayoutManager
            seasonAdapter = TabletSeasonAdapter(R.layout.tablet_item_vod_season_title, seasons)
            seasonAdapter.setOnItemClickListener { adapter, view, position ->
                onSeasonClicked(adapter, view, position)
            }
            seasonRecycler.adapter = seasonAdapter
            seasonAdapter.refresh(seasonIndex)
            episodeRecycler.scrollToPosition(seasonIndex)

        }

        private fun selectSeasonAndEpisode(season: Int, currentEpisode: Int) {
            // Only a valid in-range season with a non-null episode list replaces the episodes. For
            // -1, out-of-range or null, the previous episodes stay, but highlighting, scrolling
            // and the callback still run with the given values.
            if (seasons.size > season && season != -1) {
                val episodes = seasons[season].episodes
                if (episodes != null) {
                    this.episodes.clear()
                    this.episodes.addAll(episodes)
                }
            }
            seasonAdapter.refresh(season)
            seasonRecycler.scrollToPosition(season)
            // An offset of 0 aligns the item with the start edge rather than just bringing it into
            // view.
            seasonLayoutManager.scrollToPositionWithOffset(season, 0)

            episodeAdapter.refresh(currentEpisode)
            episodeRecycler.scrollToPosition(currentEpisode)
            episodeLayoutManager.scrollToPositionWithOffset(currentEpisode, 0)
            LogUtil.e("VodEpisodeDialog onBottomSelected", "$season : $currentEpisode")
            listener?.onSelectionChanged(season, currentEpisode)

        }

        /**
         * Sets the episode list and the current episode.
         */
        fun setEpisodes(episodes: List<EpisodeInfo>, currentEpisode: Int): Builder {
            // Copies the caller's list into the shared list, so later changes to the caller's list
            // do not reach the dialog.
            this.selectedEpisodeIndex = currentEpisode
            this.episodes.clear()
            this.episodes.addAll(episodes)
            return this
        }

        /**
         * Sets the season list, the current season and the current episode.
         */
        fun setSeasons(
            seasonList: List<VodSeasonData.SeasonsDetail.Content>,
            currentSeason: Int,
            currentEpisode: Int
        ): Builder {
            // Switches build() to seasons mode. The episode grid is then filled from
            // seasons[currentSeason], replacing any list given to setEpisodes when that index is
            // valid.
            hasSeasons = true
            this.seasons.clear()
            this.seasons.addAll(seasonList)
            this.seasonIndex = currentSeason
            selectedEpisodeIndex = currentEpisode
            return this
        }

        /**
         * Sets the event listener
         */
        fun setListener(callback: Listener): Builder {
            this.listener = callback
            return this
        }


    }
}
