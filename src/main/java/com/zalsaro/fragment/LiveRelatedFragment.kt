/*
 * Shows a schedule's related contents in a vertical list and opens the matching screen when a row
 * is tapped. newInstance stores the schedule id in the arguments; initView reads it back, asks the
 * LiveViewModel to load related info and builds the adapter, and startObserve passes each loaded
 * result to the adapter. Each short-video row that attaches to the window adds its quoted id to a
 * shared buffer. onResume empties that buffer, and onPause posts its content as one
 * comma-separated string through the TordaRiaViewModel.
 */
package com.zalsaro.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.databinding.ChannelDetailBindingBase
import app.tablet.home.databinding.LiveRelatedBinding
import app.tordaria.shown.TordaRiaShownListener
import com.zalsaro.activity.TabletHomeActivity
import com.zalsaro.activity.TabletNewsDetailsActivity
import com.zalsaro.activity.TabletShortVideoDetailsActivity
import com.zalsaro.activity.TabletVodDetailsActivity
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.TimeUtils
import com.zalsaro.common.views.adapterItemDecoration.VerticalItemDecoration
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.ChannelRelatedInfo
import com.zalsaro.network.bean.TordaRiaShownData
import com.zalsaro.network.viewModel.LiveViewModel
import com.zalsaro.network.viewModel.TordaRiaViewModel
import com.zalsaro.widget.GifView

class LiveRelatedFragment : BaseVMFragment<LiveViewModel, LiveRelatedBinding>() {
    /**
     * Assigned in setupRecyclerView, which initView calls. onInfoLoaded and the click and attach
     * callbacks all use it, so they depend on initView having run first.
     */
    private lateinit var adapter: LiveRelatedAdapter

    // Quoted ids of shown short videos, each followed by a comma
    val shownShortVideo = StringBuffer("")

    /**
     * Starts a new visible period with no recorded ids. Both initView and onResume call it, and an
     * empty buffer is left as it is.
     */
    fun clearShownBuffer() {
        if (shownShortVideo.isNotEmpty()) {
            shownShortVideo.delete(0, shownShortVideo.length)
        }
    }

    // Drops the trailing comma and returns the collected ids
    fun takeShownIds(): String {
        // The comma is removed from the buffer itself, not from a copy. For example, "a" and "b"
        // recorded as "a","b", become "a","b" (each still quoted). An empty buffer returns an
        // empty string.
        if (shownShortVideo.isNotEmpty()) {
            shownShortVideo.deleteCharAt(shownShortVideo.toString().length - 1)
            return shownShortVideo.toString()
        }
        return ""
    }

    private val tordaRiaViewModel = TordaRiaViewModel()

    companion object {
        // The id goes under the "schedule_Id" key, which is the same key initView reads.
        fun newInstance(scheduleId: String): LiveRelatedFragment {
            val fragment = LiveRelatedFragment()
            val bundle = Bundle()
            bundle.putString("schedule_Id", scheduleId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_fragment_live_related
    }

    override fun initView() {
        clearShownBuffer()
        // requireArguments throws if the fragment has no arguments. A null id skips loading, but
        // the list is still set up.
        val scheduleId = requireArguments().getString("schedule_Id")
        if (scheduleId != null) {
            Log.e(">>>>>>>>>>", "scheduleId222: $scheduleId ")
            viewModel.loadChannelRelated(scheduleId)
        }

        setupRecyclerView()
    }

    fun setupRecyclerView() {
        adapter = LiveRelatedAdapter()
        adapter.setOnShortVideoShownListener(object :TordaRiaShownListener {
            override fun onShown() {
            }

            // The index is the adapter position of the row that just attached. Rows whose type is
            // not "shortVideo" are never recorded.
            override fun onIndexChanged(index: Int) {
                val shown = shownShortVideo.toString()
                val list = adapter.data
                // The repeat check looks for the whole quoted id in the buffer text, so a row that
                // attaches again after scrolling is recorded only once.
                if (!shown.contains("\"" + list[index].contentId + "\",")) {
                    if (list[index].type == "shortVideo") {
                        shownShortVideo.append("\"")
                            .append(list[index].contentId)
                            .append("\",")
                    }
                }
                Log.e(">>>>>>>>>>", "onShown: $shownShortVideo")
            }

            override fun onTordaRiaShown(data: TordaRiaShownData) {
            }
        })
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // This guard stops a second decoration from being added when setupRecyclerView runs again
        // on the same RecyclerView, which would stack the spacing.
        if (dataBinding.recyclerView.itemDecorationCount == 0) {
            dataBinding.recyclerView.addItemDecoration(
                VerticalItemDecoration(20, false)
            )
        }
        dataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val data = adapter.data[position]
            // Assumes the parent fragment is a LiveFragment whose binding is a
            // ChannelDetailBindingBase, and the casts throw otherwise. The player flag is set for
            // every tap, including taps on types that the when below does not match.
            val liveFragment = requireParentFragment() as LiveFragment
            val videoPlayView =  (liveFragment.dataBinding as ChannelDetailBindingBase).playerView
            videoPlayView.setIsPrepareEnterPIP(false)
            // "live" hands the schedule and channel ids to the host activity as intent extras.
            // "tordaria" and "shortVideo" open the same screen. "series" passes episodeUpdated, or
            // "" when it is null, while "vod" always passes "0". Any other type does nothing.
            when (data.type) {
                "live" -> {
                    val intent = Intent()
                    intent.putExtra("scheduleId", data.contentId)
                    intent.putExtra("channelId", data.channelId)
                    (activity as TabletHomeActivity).handleLiveIntent(intent)
                }
                "tordaria", "shortVideo" -> {
                    TabletShortVideoDetailsActivity
                        .start(context, data.contentId)
                }

                "article" -> {
                    TabletNewsDetailsActivity.launch(requireContext(), data.contentId)
                }
                "series" -> {
                    TabletVodDetailsActivity.start(
                        context, data.contentId, data.episodeUpdated.orEmpty()
                    )
                }
                "vod" -> {
                    TabletVodDetailsActivity.start(
                        context, data.contentId, "0"
                    )
                }
            }
        }
    }

    /**
     * A null or empty list is ignored, so the rows already shown stay in place instead of being
     * cleared.
     */
    private fun onInfoLoaded(info: ChannelRelatedInfo) {
        if (!info.contents.isNullOrEmpty()) {
            adapter.setList(info.contents)
        }
    }

    /**
     * Declared inner so that convert can call the fragment's getString.
     */
    inner class LiveRelatedAdapter :
        BaseQuickAdapter<ChannelRelatedInfo.Content, BaseViewHolder>(R.layout.tablet_live_related_item) {
        private var shownListener: TordaRiaShownListener? = null
        /**
         * These four fields are overwritten on every convert call, so they only ever hold the
         * views of the row bound last.
         */
        lateinit var play: ImageView
        lateinit var episode: TextView
        lateinit var duration: TextView
        lateinit var playingImg: GifView
        override fun convert(
            holder: BaseViewHolder,
            item: ChannelRelatedInfo.Content
        ) {
            play = holder.getView(R.id.play_icon)
            episode = holder.getView(R.id.episode)
            duration = holder.getView(R.id.duration)
            playingImg = holder.getView(R.id.playing_img)
            holder.getView<ImageView>(R.id.poster).loadImage(
                context,
                item.poster
            )
            holder.getView<TextView>(R.id.title).text = item.title
            holder.getView<TextView>(R.id.type)
                .text = item.type
            // Holders are recycled, so all optional views are hidden first. Otherwise a reused
            // holder would keep a badge from its previous row.
            episode.visibility = View.GONE
            playingImg.visibility = View.GONE
            play.visibility = View.GONE
            duration.visibility = View.GONE
            when (item.type) {
                "series" -> {
                    // Series rows show "vod" as their type text. If episodeUpdated is null, empty
                    // or "0", the label uses episodeTotal with the all-episode string. Otherwise
                    // it uses the updated number, so episodeUpdated "5" gives the new-episode
                    // string, then "5", then the episode string.
                    holder.getView<TextView>(R.id.type).text = "vod"
                    if (item.episodeUpdated.isNullOrEmpty() || "0" == item.episodeUpdated) {
                        episode.text = getString(R.string.live_related_item_all_episode) + item.episodeTotal + getString(R.string.live_related_item_episode)
                    } else {
                        episode.text = getString(R.string.live_related_item_new_episode) + item.episodeUpdated + getString(R.string.live_related_item_episode)
                    }
                    episode.visible()
                }
                "live" -> {
                    playingImg.visible()
                }
                "shortVideo" -> {
                    play.visible()
                    // The duration text comes from item.duration converted by
                    // TimeUtils.stampSecondToVideoTime.
                    duration.text = TimeUtils.stampSecondToVideoTime(item.duration)
                    duration.visible()
                }
            }
        }

        fun setOnShortVideoShownListener(l: TordaRiaShownListener) {
            shownListener = l
        }

        /**
         * This fires each time a row scrolls back into view, which is why onIndexChanged checks
         * for repeats before recording. The position is reported before the superclass call.
         */
        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            shownListener?.let {
                it.onIndexChanged(holder.adapterPosition)
            }
            super.onViewAttachedToWindow(holder)
        }
    }

    override fun initVM(): LiveViewModel {
        return LiveViewModel()
    }

    override fun onPause() {
        super.onPause()
        // When no short video was seen, the string is empty and is still posted. The buffer keeps
        // the ids without the trailing comma until onResume clears it.
        val receivedIds = takeShownIds()
        tordaRiaViewModel.postShortVideoShownRecord(receivedIds)
    }

    override fun onResume() {
        super.onResume()
        // Clearing here keeps ids already posted at the last pause from being sent again.
        clearShownBuffer()
    }

    override fun startObserve() {
        // The observer is bound to the fragment view's lifecycle.
        viewModel.getRelatedInfo().observe(viewLifecycleOwner) {
            // Each emission goes to onInfoLoaded, which replaces the adapter's list when it is not
            // empty.
            onInfoLoaded(it)
        }
    }
}
