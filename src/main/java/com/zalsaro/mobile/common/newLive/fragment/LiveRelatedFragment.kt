/*
 * Shows a vertical list of content related to a schedule, requested through LiveViewModel with the
 * scheduleId that newInstance places in the arguments, and opens a detail screen chosen by content
 * type when a row is tapped. As rows attach, the ids of "shortVideo" items are gathered in the
 * shared shownShortVideo buffer, each quoted and followed by a comma, and an id already present is
 * not added again. On a tap and on pause, popLastShown turns the buffer into a comma-separated
 * list that TordaRiaViewModel posts; the buffer is cleared after a tap and on resume.
 */
package com.zalsaro.mobile.common.newLive.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.views.adapterItemDecoration.VerticalItemDecoration
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.common.newLive.LiveActivity
import com.zalsaro.mobile.common.newVodStyle2.VodActivity2
import com.zalsaro.widget.GifView
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.network.bean.ChannelRelatedInfo
import com.zalsaro.network.bean.TordaRiaShownData
import com.zalsaro.network.viewModel.LiveViewModel
import com.zalsaro.network.viewModel.TordaRiaViewModel
import app.databinding.RecyclerBindingBase
import app.news.home.qrcode.TimeFormatter
import app.tordaria.shown.TordaRiaShownListener

class LiveRelatedFragment :
    BaseVMFragment<LiveViewModel, RecyclerBindingBase>() {
    /**
     * Assigned only when the arguments hold "scheduleId"; otherwise it stays uninitialised and no
     * related content is requested.
     */
    lateinit var scheduleId: String
    private lateinit var adapter: LiveRelatedAdapter

    // Quoted, comma-terminated ids of the short videos shown since the last report
    val shownShortVideo = StringBuffer()

    private val tordaRiaViewModel = TordaRiaViewModel()

    override fun createViewLayoutId() = R.layout.news_fragment_related

    override fun initView() {
        // The list is set up even when the argument is missing, and it then stays empty.
        arguments?.getString("scheduleId")?.let {
            scheduleId = it
            getViewModel().loadChannelRelated(scheduleId)
        }
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        adapter = LiveRelatedAdapter()
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        dataBinding.recyclerView.addItemDecoration(VerticalItemDecoration(20, false))
        dataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        adapter.setOnShortVideoShownListener(object : TordaRiaShownListener {
            override fun onShown() {
            }

            override fun onIndexChanged(position: Int) {
                // Matching the quoted form keeps a short id from matching part of a longer one;
                // for example, "\"1\"" is not found in "\"12\",".
                if (!shownShortVideo.toString()
                        .contains("\"${adapter.data[position].contentId}\"")
                ) {
                    if (adapter.data[position].type == "shortVideo") {
                        shownShortVideo.append("\"${adapter.data[position].contentId}\",")
                    }
                }
                Log.e(">>>>>>>>>>", "onShown: $shownShortVideo")
            }

            override fun onTordaRiaShown(
                data: TordaRiaShownData
            ) {
            }

        })
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val content = this.adapter.data[position]
        // Types with no branch open nothing. "series" and "vod" share VodActivity2, and "tordaria"
        // and "shortVideo" share SmallVideoDetailActivity.
        when (content.type) {
            "series" -> VodActivity2.start(context, content.contentId)
            "article" -> ArticleDetailActivity.start(requireContext(), content.contentId)
            "vod" -> VodActivity2.start(context, content.contentId)
            "live" -> LiveActivity.start(
                requireContext(),
                content.channelId,
                content.contentId
            )
            "tordaria" -> SmallVideoDetailActivity.launch(
                context,
                content.contentId
            )
            "shortVideo" -> SmallVideoDetailActivity.launch(
                context,
                content.contentId
            )
        }
        // Runs after every tap, whatever the type. For example, a buffer of "\"a\",\"b\"," posts
        // "\"a\",\"b\"", and the buffer is then emptied, so those ids are not sent again.
        tordaRiaViewModel.postShortVideoShownRecord(popLastShown())
        trimShownBuffer()
    }

    inner class LiveRelatedAdapter :
        BaseQuickAdapter<ChannelRelatedInfo.Content, BaseViewHolder>(R.layout.activity_live_related_item) {
        /**
         * These are rebound on each convert call, so they refer to the views of the row bound most
         * recently.
         */
        lateinit var play: ImageView
        lateinit var episode: TextView
        lateinit var duration: TextView
        lateinit var playingImg: GifView

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: ChannelRelatedInfo.Content) {
            play = holder.getView(R.id.play_icon)
            episode = holder.getView(R.id.episode)
            duration = holder.getView(R.id.duration)
            playingImg = holder.getView(R.id.playing_img)
            // Rows are recycled, so every badge is hidden first and each type branch below shows
            // only its own.
            play.visibility = View.GONE
            episode.visibility = View.GONE
            duration.visibility = View.GONE
            playingImg.visibility = View.GONE
            holder.getView<ImageView>(R.id.poster).loadImage(
                context,
                item.poster
            )
            holder.getView<TextView>(R.id.title).text = item.title
            // The raw type is the default label, and the "series" branch replaces it with "vod".
            holder.getView<TextView>(R.id.type).text = item.type
            when (item.type) {
                "series" -> {
                    holder.getView<TextView>(R.id.type).text = "vod"
                    // A null, empty or "0" update count shows the all-episodes text with
                    // episodeTotal. Otherwise, for example with "3", it shows the new-episode
                    // text, then "3", then the episode suffix.
                    if (item.episodeUpdated.isNullOrEmpty() || "0" == item.episodeUpdated) {
                        episode.text = getString(R.string.live_related_item_all_episode) +
                                item.episodeTotal +
                                getString(R.string.live_related_item_episode)
                    } else {
                        episode.text = getString(R.string.live_related_item_new_episode) +
                                item.episodeUpdated +
                                getString(R.string.live_related_item_episode)
                    }
                    episode.visible()
                }
                "live" -> {
                    playingImg.visible()
                }
                "shortVideo" -> {
                    play.visible()
                    // The duration is passed to TimeFormatter as a string.
                    duration.text =
                        TimeFormatter.formatDurationText(item.duration.toString())
                    duration.visible()
                }
            }
        }

        private var shortVideoShownListener: TordaRiaShownListener? = null

        fun setOnShortVideoShownListener(listener: TordaRiaShownListener?) {
            shortVideoShownListener = listener
        }

        /**
         * This fires every time a row attaches, including when a row comes back into view while
         * scrolling, which is why onIndexChanged filters out ids it already has.
         */
        override fun onViewAttachedToWindow(holder: BaseViewHolder) {
            shortVideoShownListener?.onIndexChanged(holder.adapterPosition)
            super.onViewAttachedToWindow(holder)
        }
    }


    override fun startObserve() {
        getViewModel().getRelatedInfo().observe(this) {
            handleRelatedInfo(it)
        }
    }

    private fun handleRelatedInfo(info: ChannelRelatedInfo) {
        // A null or empty contents list leaves the rows already shown unchanged.
        if (!info.contents.isNullOrEmpty()) {
            adapter.setList(info.contents)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the ids that onPause posted but left in the buffer, so a pause and resume cycle
        // does not send them twice.
        trimShownBuffer()
    }

    override fun onPause() {
        super.onPause()
        // The buffer is not cleared here, and an empty buffer posts "".
        val list = popLastShown()
        tordaRiaViewModel.postShortVideoShownRecord(list)
    }

    fun trimShownBuffer() {
        if (shownShortVideo.isEmpty()) return
        shownShortVideo.delete(0, shownShortVideo.length)
    }

    // Drops the trailing comma and returns the ids collected so far
    fun popLastShown(): String {
        // deleteCharAt changes the buffer itself, so after this call it no longer ends with a
        // comma. Callers clear it afterwards with trimShownBuffer.
        return if (shownShortVideo.isEmpty()) ""
        else shownShortVideo.deleteCharAt(shownShortVideo.toString().length - 1).toString()
    }

    override fun initVM() = LiveViewModel()

    companion object {
        // The id is stored in the arguments rather than set on the field directly, and initView
        // reads it back from there.
        fun newInstance(scheduleId: String): LiveRelatedFragment {
            return LiveRelatedFragment().apply {
                arguments = Bundle().apply {
                    putString("scheduleId", scheduleId)
                }
            }
        }
    }
}
