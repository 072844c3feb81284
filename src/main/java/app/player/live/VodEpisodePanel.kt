/*
 * Shows a horizontal season row and episode row for a VOD player, keeps the selected season and
 * episode indices, and hands choices to listeners set by the caller. Clicks on either row, on the
 * two title containers, or inside an EpisodeDialog all end in updateSelection, selectEpisode or a
 * click handler that moves the highlight and notifies a listener. The season adapter is built in
 * init, but the episode adapter exists only after setupEpisodeAdapterForEpisodes or
 * setupEpisodeAdapterForSeasons runs. One of them must therefore run before showEpisodes,
 * restoreLastPlayed or any selection call. showEpisodes serves a flat episode list, while
 * restoreLastPlayed serves a season list whose shown season's episodes are copied into
 * listEpisode.
 */
package app.player.live

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.vod.dialog.EpisodeDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sdmc.zalsaro.common.vod.adapter.TabletEpisodeTextAdapter
import com.zalsaro.adapter.vod.TabletSeasonAdapter
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.adapterItemDecoration.TabletLinerItemDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.EpisodeInfo
import com.zalsaro.network.bean.VodSeasonData
import app.ui.dialog.EpisodesSelectDialog
import skin.support.utils.SkinPreference

/**
 * Episode / season selection panel for the tablet VOD player.
 * Owns the season+episode RecyclerViews, the EpisodeDialog, and all selection state.
 */
class VodEpisodePanel(val container: View) {

    // ── Views ──────────────────────────────────────────────────────────────
    private val episodeContainer: View      = container.findViewById(R.id.episode_container)
    /**
     * Clicking this title opens the flat episode dialog, and it is visible only in flat-list mode.
     */
    private val episodeTitleContainer: View = container.findViewById(R.id.episode_title_container)
    /**
     * Its visibility doubles as the mode flag that showSelectDialog checks: GONE means a flat
     * episode list, and anything else means seasons.
     */
    private val seasonContainer: View       = container.findViewById(R.id.season_container)
    private val seasonNameRecycler          = container.findViewById<RecyclerView>(R.id.rv_season_name)
    private val episodeRecycler             = container.findViewById<RecyclerView>(R.id.rv_episode)

    // ── State ──────────────────────────────────────────────────────────────
    private var selectedSeason  = -1
    /**
     * Both indices use -1 for no selection. selectedEpisode indexes listEpisode, which in season
     * mode holds the episodes of the season being shown.
     */
    private var selectedEpisode = -1

    /**
     * Filled by restoreLastPlayed and emptied by reset, and the season adapter is built over this
     * list.
     */
    private val listSeason  = mutableListOf<VodSeasonData.SeasonsDetail.Content>()
    /**
     * Holds either the flat list from showEpisodes or a copy of one season's episodes made in
     * updateSelection.
     */
    private val listEpisode = mutableListOf<EpisodeInfo>()

    /**
     * Set by setupSeasonAdapter from init.
     */
    private lateinit var seasonAdapter:  TabletSeasonAdapter
    /**
     * Rebuilt on every setupEpisodeAdapterFor call, and the method used also decides which click
     * handler the episode row gets.
     */
    private lateinit var episodeAdapter: TabletEpisodeTextAdapter
    /**
     * Scrolled with scrollToPositionWithOffset and an offset of 0, so the selected item is aligned
     * to the leading edge rather than just brought into view.
     */
    private var episodeLayoutManager = LinearLayoutManager(container.context, LinearLayoutManager.HORIZONTAL, false)
    private val seasonLayoutManager  = LinearLayoutManager(container.context, LinearLayoutManager.HORIZONTAL, false)

    // ── Dialog ─────────────────────────────────────────────────────────────
    private var dialog: EpisodeDialog? = null
    /**
     * One shared listener for every dialog the panel opens, created by initDialogCallback in init.
     */
    private lateinit var dialogCallback: EpisodeDialog.Builder.Listener

    // ── Listeners ──────────────────────────────────────────────────────────
    private var playNextEpisodeListener:    EpisodesSelectDialog.EpisodeSelectListener?           = null
    private var playNextSeasonEpisodeListener: PlayNextSeasonEpisodeListener?           = null
    /**
     * Receives each updateSelection call with the season and episode that were passed in, not the
     * normalized stored values.
     */
    private var bottomSelectedListener:     BottomSelectedListener?                     = null

    /**
     * setupSeasonAdapter must run before anything reads seasonAdapter, and initDialogCallback must
     * run before a dialog can be opened.
     */
    init {
        setupSeasonAdapter()
        initDialogCallback()
    }

    // ── Public API ─────────────────────────────────────────────────────────

    fun reset() {
        // Hides the panel and clears both lists and indices. Only the most recently opened dialog
        // is dismissed, since each open replaces the dialog field. The adapters are not notified
        // here.
        episodeContainer.visibility = View.GONE
        listEpisode.clear()
        listSeason.clear()
        selectedSeason  = -1
        selectedEpisode = -1
        dialog?.dismiss()
    }

    fun setOnPlayNextEpisodeListener(onPlayNextEpisodeListener: EpisodesSelectDialog.EpisodeSelectListener) {
        playNextEpisodeListener = onPlayNextEpisodeListener
    }

    fun setOnPlayNextSeasonEpisodeListener(listener: PlayNextSeasonEpisodeListener?) {
        playNextSeasonEpisodeListener = listener
    }

    fun setOnBottomSelectedListener(listener: BottomSelectedListener?) {
        bottomSelectedListener = listener
    }

    /** Opens the episode dialog when no season row is shown, otherwise the season dialog. */
    fun showSelectDialog() {
        // showEpisodes hides the season row, so GONE means flat-list mode.
        if (seasonContainer.visibility == View.GONE) {
            dialog = EpisodeDialog.Builder(container.context).run {
                setEpisodes(listEpisode, selectedEpisode)
                setListener(dialogCallback)
                build()
            }
        } else {
            dialog = EpisodeDialog.Builder(container.context).run {
                setSeasons(listSeason, selectedSeason, selectedEpisode)
                setListener(dialogCallback)
                build()
            }
        }
        dialog?.show()
    }

    /**
     * Switches to flat-list mode: the season row is hidden, the episode title is shown, and
     * listEpisode is replaced as a whole before the adapter redraws. Needs episodeAdapter to
     * exist.
     */
    fun showEpisodes(episodes: List<EpisodeInfo>) {
        Log.e(">>>>>>>>>>", episodes.toString())
        episodeContainer.visibility = View.VISIBLE
        seasonContainer.visibility  = View.GONE
        episodeTitleContainer.visibility = View.VISIBLE
        listEpisode.clear()
        listEpisode.addAll(episodes)
        episodeAdapter.notifyDataSetChanged()
    }

    /**
     * The item decoration is added only when none exists, so calling either setup method
     * repeatedly does not stack spacing. Clicks go to onEpisodeClick, which reports only an
     * episode index.
     */
    fun setupEpisodeAdapterForEpisodes() {
        episodeRecycler.layoutManager = episodeLayoutManager
        if (episodeRecycler.itemDecorationCount == 0) {
            episodeRecycler.addItemDecoration(
                TabletLinerItemDecoration(8f.getDpInt(), 24f.getDpInt(), true)
            )
        }
        // The "mgr" and "news" skins use a different item layout. Everything else is the same.
        episodeAdapter = if (SkinPreference.getInstance().skinName == "mgr" || SkinPreference.getInstance().skinName == "news") {
            TabletEpisodeTextAdapter(R.layout.tablet_item_vod_episode_mgr, listEpisode)
        } else {
            TabletEpisodeTextAdapter(R.layout.tablet_item_vod_episode, listEpisode)
        }
        episodeRecycler.adapter = episodeAdapter
        episodeAdapter.setOnItemClickListener { adapter, view, position ->
            onEpisodeClick(adapter, view, position)
        }
    }

    /**
     * Finds lastPlayCode by assetId across all seasons and selects that season and episode. The
     * break leaves only the inner loop, so later seasons are still scanned and the last match is
     * kept. With no match the indices keep their prior values, for example -1 after reset, and
     * updateSelection then shows season 0.
     */
    fun restoreLastPlayed(seasonList: List<VodSeasonData.SeasonsDetail.Content>, lastPlayCode: String) {
        episodeContainer.visibility = View.VISIBLE
        seasonContainer.visibility  = View.VISIBLE
        episodeTitleContainer.visibility = View.GONE
        listSeason.clear()
        listSeason.addAll(seasonList)
        for (i in seasonList.indices) {
            val episodes = seasonList[i].episodes
            for (j in episodes.indices) {
                if (episodes[j].assetId == lastPlayCode) {
                    selectedSeason  = i
                    selectedEpisode = j
                    break
                }
            }
        }
        updateSelection(selectedSeason, selectedEpisode)
    }

    /**
     * Same setup as for flat episodes, but clicks go to onSeasonEpisodeClick, which also reports
     * the season.
     */
    fun setupEpisodeAdapterForSeasons() {
        episodeRecycler.layoutManager = episodeLayoutManager
        if (episodeRecycler.itemDecorationCount == 0) {
            episodeRecycler.addItemDecoration(
                TabletLinerItemDecoration(8f.getDpInt(), 24f.getDpInt(), true)
            )
        }
        episodeAdapter = if (SkinPreference.getInstance().skinName == "mgr" || SkinPreference.getInstance().skinName == "news") {
            TabletEpisodeTextAdapter(R.layout.tablet_item_vod_episode_mgr, listEpisode)
        } else {
            TabletEpisodeTextAdapter(R.layout.tablet_item_vod_episode, listEpisode)
        }
        episodeRecycler.adapter = episodeAdapter
        episodeAdapter.setOnItemClickListener { adapter, view, position ->
            onSeasonEpisodeClick(adapter, view, position)
        }
    }

    // ── Setup and selection ────────────────────────────────────────────────

    fun setupSeasonAdapter() {
        // Also wires the two title containers to open the matching dialog directly, without the
        // mode check in showSelectDialog.
        seasonNameRecycler.layoutManager = seasonLayoutManager
        seasonAdapter = TabletSeasonAdapter(R.layout.tablet_item_vod_season_title, listSeason)
        seasonAdapter.setOnItemClickListener { adapter, view, position ->
            onSeasonClick(adapter, view, position)
        }
        seasonNameRecycler.adapter = seasonAdapter

        episodeTitleContainer.setOnClickListener { v -> showEpisodeDialog(v) }
        seasonContainer.setOnClickListener { v -> showSeasonDialog(v) }
    }

    /**
     * Forwards dialog results into the panel's own selection logic. The season and episode values
     * are indices into listSeason and into the chosen season's episodes.
     */
    fun initDialogCallback() {
        dialogCallback = object : EpisodeDialog.Builder.Listener {
            override fun onEpisodeSelected(selectedEpisode: Int) {
                selectEpisode(selectedEpisode)
                playNextEpisodeListener?.onEpisodeSelected(selectedEpisode)
            }

            override fun onNextSeasonEpisode(selectedSeason: Int, episode: Int) {
                updateSelection(selectedSeason, episode)
                // Reports the panel's stored season as updateSelection left it, so an out-of-range
                // season from the dialog is reported as 0.
                playNextSeasonEpisodeListener?.onPlayNextSeasonEpisode(this@VodEpisodePanel.selectedSeason, episode)
                LogUtil.e("VodDetailsEpisodeControler onPlayNextSeasonEpisode", "$selectedSeason : $episode")
            }

            override fun onSeasonSelected(selectedSeason: Int) {
                // Choosing the current season again keeps its episode highlighted, while a
                // different season is shown with no episode chosen.
                if (selectedSeason == this@VodEpisodePanel.selectedSeason) {
                    updateSelection(selectedSeason, this@VodEpisodePanel.selectedEpisode)
                } else {
                    updateSelection(selectedSeason, -1)
                }
                LogUtil.e("VodDetailsEpisodeControler onPlaySeasonChange", "$selectedSeason")
            }

            override fun onSelectionChanged(selectedSeason: Int, episode: Int) {
                updateSelection(selectedSeason, episode)
                LogUtil.e("VodDetailsEpisodeControler onBottomSelected", "$selectedSeason : $episode")
            }
        }
    }

    /**
     * Moves the episode highlight without touching the season, and unlike updateSelection it does
     * not notify bottomSelectedListener.
     */
    fun selectEpisode(selectedEpisode: Int) {
        this.selectedEpisode = selectedEpisode
        episodeAdapter.refresh(selectedEpisode)
        episodeAdapter.reBackNormalState()
        episodeAdapter.selectPosition = this.selectedEpisode
        episodeRecycler.scrollToPosition(this.selectedEpisode)
        episodeLayoutManager.scrollToPositionWithOffset(selectedEpisode, 0)
    }

    fun selectEpisodeInCurrentSeason(selectedEpisode: Int) {
        updateSelection(selectedSeason, selectedEpisode)
    }

    /** Full UI state update: season panel + episode panel + fires [bottomSelectedListener]. */
    fun updateSelection(season: Int, episode: Int) {
        // An episode of -1 only browses a season and leaves the stored indices as they were, so
        // they still point at the old episode. For example, a selection of (1, 3) followed by
        // updateSelection(2, -1) shows season 2's episodes with nothing highlighted, while the
        // stored pair stays (1, 3).
        if (episode != -1) {
            selectedSeason  = season
            selectedEpisode = episode
        }
        // A season of -1 or past the end resets the stored selection to season 0 with no episode,
        // and season 0 is shown. For example, (5, 2) with three seasons leaves selectedSeason 0
        // and selectedEpisode -1.
        if (season >= listSeason.size || season == -1) {
            selectedSeason  = 0
            selectedEpisode = -1
        }
        val shownSeason = if (season >= listSeason.size || season == -1) 0 else season
        // A season whose episodes are null leaves listEpisode holding its previous contents.
        if (shownSeason >= 0 && listSeason.size > shownSeason) {
            val episodes = listSeason[shownSeason].episodes
            if (episodes != null) {
                listEpisode.clear()
                listEpisode.addAll(episodes)
            }
        }
        seasonAdapter.refresh(shownSeason)
        seasonNameRecycler.scrollToPosition(shownSeason)
        seasonLayoutManager.scrollToPositionWithOffset(shownSeason, 0)

        episodeAdapter.reBackNormalState()
        // Uses the raw episode argument, so -1 clears the highlight in the episode row.
        episodeAdapter.selectPosition = episode
        episodeRecycler.scrollToPosition(episode)
        episodeLayoutManager.scrollToPositionWithOffset(episode, 0)

        bottomSelectedListener?.onBottomSelected(season, episode)
    }

    /**
     * In flat-list mode this stores the index, notifies the listener and then highlights the item,
     * with no scrolling.
     */
    private fun onEpisodeClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedEpisode = position
        playNextEpisodeListener?.onEpisodeSelected(position)
        episodeAdapter.reBackNormalState()
        episodeAdapter.selectPosition = position
    }

    private fun onSeasonEpisodeClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the episode that is already highlighted does nothing, so the listener is not
        // told to play it again.
        if (position == episodeAdapter.selectPosition) return
        // The season comes from the season adapter's highlight, which can differ from
        // selectedSeason after another season was browsed with episode -1.
        val season  = seasonAdapter.getSelectedPosition()
        selectedSeason  = season
        selectedEpisode = position
        playNextSeasonEpisodeListener?.onPlayNextSeasonEpisode(season, position)
        episodeAdapter.reBackNormalState()
        episodeAdapter.selectPosition = position
    }

    /**
     * Follows the same rule as the dialog's onSeasonSelected: the same season keeps its episode,
     * and another season is browsed with none.
     */
    private fun onSeasonClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position == selectedSeason) {
            updateSelection(position, selectedEpisode)
        } else {
            updateSelection(position, -1)
        }
    }

    /**
     * Always builds the flat episode dialog whatever the mode, and the new instance replaces any
     * previous dialog reference.
     */
    private fun showEpisodeDialog(v: View) {
        dialog = EpisodeDialog.Builder(container.context).run {
            setEpisodes(listEpisode, selectedEpisode)
            setListener(dialogCallback)
            build()
        }
        dialog?.show()
    }

    private fun showSeasonDialog(v: View) {
        dialog = EpisodeDialog.Builder(container.context).run {
            setSeasons(listSeason, selectedSeason, selectedEpisode)
            setListener(dialogCallback)
            build()
        }
        dialog?.show()
    }

    // ── Inner listener types ───────────────────────────────────────────────

    interface PlayNextSeasonEpisodeListener {
        /**
         * Called with season and episode indices when an episode is picked in season mode.
         */
        fun onPlayNextSeasonEpisode(season: Int, episode: Int)
    }

    /**
     * Called at the end of every updateSelection.
     */
    interface BottomSelectedListener {
        fun onBottomSelected(season: Int, episode: Int)
    }
}
