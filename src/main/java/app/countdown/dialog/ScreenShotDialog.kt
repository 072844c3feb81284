/*
 * Shows a list of image addresses as full-screen pages in a horizontal RecyclerView, loading each
 * with Glide as its page is bound. The pager and its adapter are built once in init, so setData
 * may be called before or after show; each call replaces the list and jumps to the given page.
 */
package app.countdown.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * A title's stills full screen, one a page, swiped sideways; it opens on the still tapped, and a
 * tap closes it.
 */
class ScreenShotDialog(context: Context) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    private val urls = ArrayList<String>()
    private val pager = RecyclerView(context)

    init {
        pager.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Snaps every fling to a single page instead of letting the list coast between images.
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                // The listener is set once per created view, so tapping any page closes the
                // dialog.
                image.setOnClickListener { dismiss() }
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Glide.with(itemView) ties the request to the view, so a recycled page's earlier
                // load gives way to this one.
                Glide.with(holder.itemView).load(urls[position]).into(holder.itemView as ImageView)
            }

            override fun getItemCount() = urls.size
        }
        setContentView(pager)
    }

    /** The stills to page through and the one to open on. */
    fun setData(list: List<String>, position: Int) {
        urls.clear()
        urls.addAll(list)
        pager.adapter?.notifyDataSetChanged()
        // Jumps without animation; the adapter was told of the new list just before, so the
        // position refers to it.
        pager.scrollToPosition(position)
    }
}
