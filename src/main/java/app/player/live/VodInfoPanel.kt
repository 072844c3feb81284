/*
 * Fills four horizontal rows of the tablet VOD bottom view: related titles, trailers, clips and
 * stills, each row looked up once by id when the panel is built. Every show call builds a fresh
 * adapter over the given list and hands it to bindRow, which hides the row when the list is empty.
 * Related taps go to the listener with the content id and index; trailer and clip taps open
 * TabletClipsActivity, while stills, having an empty content id, ignore taps.
 */
package app.player.live

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sdmc.zalsaro.common.vod.adapter.TabletVodRelatedAdapter
import com.zalsaro.activity.TabletClipsActivity
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.VodDetailsData
import com.zalsaro.network.bean.VodRecommendData

/**
 * The information rows under the tablet VOD player, beside VodEpisodePanel in the same inflated
 * bottom view: related titles, trailers, clips (titbits) and stills. A row shows only with items;
 * a related title is handed to the listener, a trailer or clip plays in TabletClipsActivity.
 */
class VodInfoPanel(val container: View) {

    private val relatedContainer: View = container.findViewById(R.id.related_container)
    private val relatedRecycler = container.findViewById<RecyclerView>(R.id.rv_related)
    private val trailerContainer: View = container.findViewById(R.id.trailer_container)
    private val trailerRecycler = container.findViewById<RecyclerView>(R.id.rv_trailer)
    private val titbitContainer: View = container.findViewById(R.id.titbit_container)
    private val titbitRecycler = container.findViewById<RecyclerView>(R.id.rv_titbit)
    private val screenShotContainer: View = container.findViewById(R.id.screen_shot_container)
    private val screenShotRecycler = container.findViewById<RecyclerView>(R.id.rv_screen_shot)

    /**
     * Read at tap time, so a listener set after showRelated still gets clicks; while it is null,
     * related taps are dropped.
     */
    private var relatedClickListener: OnRelatedClickListener? = null

    fun setOnRelatedClickListener(listener: OnRelatedClickListener) {
        relatedClickListener = listener
    }

    fun showRelated(list: List<VodRecommendData.Content>) {
        val adapter = TabletVodRelatedAdapter(R.layout.tablet_item_video_horizontal, list)
        // The position indexes the same list the adapter shows, so list[position] is the tapped
        // title.
        adapter.setOnItemClickListener { _, _, position ->
            relatedClickListener?.onRelatedClick(list[position].contentId, position)
        }
        bindRow(relatedContainer, relatedRecycler, adapter, list.isNotEmpty())
    }

    fun showTrailers(list: List<VodDetailsData.ContentInfo.Trailer>) {
        val adapter = PosterAdapter(list.map { Poster(it.contentId, it.name, it.poster) })
        bindRow(trailerContainer, trailerRecycler, adapter, list.isNotEmpty())
    }

    fun showTitbits(list: List<VodDetailsData.ContentInfo.Titbit>) {
        val adapter = PosterAdapter(list.map { Poster(it.contentId, it.name, it.poster) })
        bindRow(titbitContainer, titbitRecycler, adapter, list.isNotEmpty())
    }

    fun showScreenShots(list: List<VodDetailsData.ContentInfo.ScreenShot>) {
        // An empty id and name make PosterAdapter skip the click and leave the title text blank.
        val adapter = PosterAdapter(list.map { Poster("", "", it.url) })
        bindRow(screenShotContainer, screenShotRecycler, adapter, list.isNotEmpty())
    }

    /**
     * Runs on every show call: a new layout manager and adapter replace the old ones, so calling
     * again redraws the row from the new list; an empty list is still bound, only hidden.
     */
    private fun bindRow(row: View, recycler: RecyclerView, adapter: RecyclerView.Adapter<*>, show: Boolean) {
        row.visibility = if (show) View.VISIBLE else View.GONE
        recycler.layoutManager = LinearLayoutManager(container.context, LinearLayoutManager.HORIZONTAL, false)
        recycler.adapter = adapter
    }

    /** One poster of a trailer, clip or still; a still has no content to play. */
    private class Poster(val contentId: String, val name: String, val image: String)

    private class PosterAdapter(data: List<Poster>) :
        BaseQuickAdapter<Poster, BaseViewHolder>(R.layout.tablet_item_video_horizontal, data.toMutableList()) {
        init {
            // data is the constructor's list, in the same order as the adapter's mutable copy, so
            // position picks the tapped poster.
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                if (item.contentId.isNotEmpty()) {
                    TabletClipsActivity.startByAssetId(context, item.contentId)
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: Poster) {
            holder.getView<ImageView>(R.id.poster).loadImage(context, item.image)
            holder.setText(R.id.tv_title, item.name)
        }
    }

    interface OnRelatedClickListener {
        fun onRelatedClick(contentId: String, index: Int)
    }
}
