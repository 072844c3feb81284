/*
 * Binds download records to grid tiles and turns taps into playback, navigation, pause or resume.
 * State lives in three places: the data list, the normalMode flag and the set of selected records,
 * which together decide each tile's look on every bind. Pause and resume go through the download
 * tracker, with the record's state changed at once so the tile redraws without waiting. Selection
 * changes reach the owner only as handler messages.
 */
package app.core.ui.adapter

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadManagerProvider
import app.vod.dialog.ConfirmDialogBuilder
import com.google.android.exoplayer2.offline.Download
import com.zalsaro.activity.TabletClipsActivity
import com.zalsaro.activity.TabletDownloadActivity
import com.zalsaro.common.util.Utils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.download.DownloadVideoInfo
import com.zalsaro.home.R
import org.litepal.LitePal

/**
 * The tablet download grid. A tile shows the poster, title, progress and state; a series tile (top
 * level only) shows its episode count and opens the series' episodes. A tap plays a finished
 * download offline, or pauses or resumes one in progress; in edit mode it selects the tile. The
 * owner hears through its handler: message 105 carries the number selected, 106 the new "first
 * download off Wi-Fi" flag once it is confirmed.
 */
class DownloadAdapter(
    private var data: MutableList<DownloadVideoInfo>,
    private val activity: Activity,
    private val handler: Handler,
    private val isEpisodeList: Boolean,
    private var isFirst: Boolean
) : RecyclerView.Adapter<DownloadAdapter.Holder>() {

    /**
     * True means no check boxes and taps act on the tile; false means taps toggle selection.
     */
    private var normalMode = true
    /**
     * Kept apart from the views so a recycled tile shows its own record's check state on rebind.
     */
    private val selected = HashSet<DownloadVideoInfo>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.checkbox)
        val poster: ImageView = view.findViewById(R.id.poster)
        val posterCover: ImageView = view.findViewById(R.id.poster_cover)
        val episodeCount: TextView = view.findViewById(R.id.episode_count)
        val title: TextView = view.findViewById(R.id.tv_title)
        val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
        val state: TextView = view.findViewById(R.id.download_state)
        val percent: TextView = view.findViewById(R.id.percent)
    }

    /** The activity passes its isNormalMode flag: true shows plain tiles, false the selection boxes. */
    fun setEditMode(isNormalMode: Boolean) {
        // Switching modes in either direction empties the selection and sends a count of 0, so the
        // owner's counter restarts.
        normalMode = isNormalMode
        selected.clear()
        sendSelectedCount()
        notifyDataSetChanged()
    }

    fun selectAll() {
        // The count sent is the set's size, so records equal to each other count once.
        selected.addAll(data)
        sendSelectedCount()
        notifyDataSetChanged()
    }

    /**
     * Filters data rather than copying the set, so the result follows the grid's order; it is
     * never null.
     */
    fun getSelectedItems(): ArrayList<DownloadVideoInfo>? = ArrayList(data.filter { it in selected })

    fun setData(list: MutableList<DownloadVideoInfo>) {
        data = list
        // Drops selected records that are not in the new list, so a selection cannot outlive its
        // rows.
        selected.retainAll(list.toSet())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.tablet_item_download, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        loadImage(holder.poster, activity, item.posterUrl)
        holder.title.text = if (item.episodeName.isNullOrEmpty()) item.videoName else item.episodeName
        // A record with a parentId is a series tile only on the top-level grid; inside an episode
        // list every record is a plain episode tile.
        val isSeries = !item.parentId.isNullOrEmpty() && !isEpisodeList
        if (isSeries) {
            // This database query runs on every bind; the number shown is how many stored records
            // share this item's contentId.
            val episodes = LitePal.where("contentid=?", item.contentId.toString()).find(DownloadVideoInfo::class.java)
            holder.episodeCount.visibility = View.VISIBLE
            holder.episodeCount.text = episodes.size.toString()
            holder.posterCover.setImageResource(R.drawable.download_episode)
            holder.posterCover.visibility = View.VISIBLE
            holder.progressBar.visibility = View.GONE
            holder.percent.visibility = View.GONE
            holder.state.visibility = View.GONE
        } else {
            holder.episodeCount.visibility = View.GONE
            // A finished download hides progress, percent, state and cover, leaving just the
            // poster.
            val done = item.state == Download.STATE_COMPLETED
            holder.progressBar.visibility = if (done) View.GONE else View.VISIBLE
            holder.percent.visibility = if (done) View.GONE else View.VISIBLE
            holder.state.visibility = if (done) View.GONE else View.VISIBLE
            holder.posterCover.visibility = if (done) View.GONE else View.VISIBLE
            holder.progressBar.progress = item.percent.toInt()
            // Negative percents show as 0, so -1 reads "0%", while the progress bar gets the raw
            // value.
            holder.percent.text = "${item.percent.toInt().coerceAtLeast(0)}%"
            when (item.state) {
                Download.STATE_QUEUED -> show(holder, R.drawable.download_wait, R.string.download_waiting)
                Download.STATE_STOPPED -> show(holder, R.drawable.download_continue, R.string.download_pause)
                Download.STATE_DOWNLOADING -> show(holder, R.drawable.download_pause, R.string.download_downloading)
                Download.STATE_FAILED -> show(holder, R.drawable.download_fail, R.string.download_fail)
            }
        }
        holder.checkBox.visibility = if (normalMode) View.GONE else View.VISIBLE
        // The old listener is removed first, or setting isChecked for the recycled box would add
        // or remove the previous record and send a stray count.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = item in selected
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            if (checked) selected.add(item) else selected.remove(item)
            sendSelectedCount()
        }
        holder.itemView.setOnClickListener {
            if (!normalMode) {
                // Clicking the box toggles it and fires the listener above, so tile and box share
                // one selection path.
                holder.checkBox.performClick()
            } else if (isSeries) {
                val intent = Intent(activity, TabletDownloadActivity::class.java)
                // The series is opened by its contentId under the parentId extra; the result comes
                // back with request code 1001.
                intent.putExtra("parentId", item.contentId)
                activity.startActivityForResult(intent, 1001)
            } else {
                // bindingAdapterPosition is read at click time, since rows may have moved since
                // this bind.
                onDownloadClick(item, holder.bindingAdapterPosition)
            }
        }
    }

    private fun show(holder: Holder, coverRes: Int, stateRes: Int) {
        holder.posterCover.setImageResource(coverRes)
        holder.state.setText(stateRes)
    }

    /**
     * Plays a finished download offline; pauses a queued or running one; resumes a paused one,
     * asking first off Wi-Fi.
     */
    private fun onDownloadClick(item: DownloadVideoInfo, position: Int) {
        // Finished downloads play offline and never touch the tracker.
        if (item.state == Download.STATE_COMPLETED) {
            TabletClipsActivity.startOffline(activity, item)
            return
        }
        // Without a tracker the tap does nothing.
        val tracker = DownloadManagerProvider.getInstance().getDownloadTracker() ?: return
        when (item.state) {
            Download.STATE_QUEUED, Download.STATE_DOWNLOADING -> {
                // Any stop reason other than STOP_REASON_NONE halts the download; the local state
                // is set to stopped so the tile shows paused at once.
                tracker.setStopReason(item.key, 1)
                item.state = Download.STATE_STOPPED
                notifyItemChanged(position)
            }
            Download.STATE_STOPPED -> {
                // Clearing the stop reason lets the manager restart it; the tile shows queued
                // meanwhile.
                val resume = {
                    tracker.setStopReason(item.key, Download.STOP_REASON_NONE)
                    item.state = Download.STATE_QUEUED
                    notifyItemChanged(position)
                }
                // The warning appears only off Wi-Fi and while isFirst holds; without the positive
                // button nothing resumes.
                if (!Utils.isWifi(activity) && isFirst) {
                    ConfirmDialogBuilder(activity)
                        .setMessage(activity.getString(R.string.download_without_wifi))
                        .hideTitle()
                        .setPositiveText(activity.getString(R.string.download))
                        .setOnPositiveClick {
                            isFirst = false
                            // After one confirmation this adapter stops asking, and the owner
                            // receives false as a Boolean in msg.obj to keep the flag.
                            handler.obtainMessage(106, false).sendToTarget()
                            resume()
                        }
                        .show()
                } else {
                    resume()
                }
            }
        }
    }

    private fun sendSelectedCount() {
        // The count travels as an Integer in msg.obj, not in arg1.
        handler.obtainMessage(105, selected.size).sendToTarget()
    }
}
