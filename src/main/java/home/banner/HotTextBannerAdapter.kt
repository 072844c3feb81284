/*
 * Drives a text banner in which each page is one Recommend, and up to three of its rContent titles
 * are shown in three fixed TextViews. onCreateHolder inflates the child layout, and onBindView
 * resets all three slots before filling and wiring the ones that have items. A tap goes through
 * one of three dispatch methods, which hand the RContent at that index to the listener stored in
 * onTextBannerClick. setOnTextBannerClickListener must be called before the first tap, because
 * reading the unset lateinit field throws UninitializedPropertyAccessException.
 */
package home.banner

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalsaro.home.R
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend.RContent
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class HotTextBannerAdapter(dataList: ArrayList<Recommend>, context: Context) :
    BannerAdapter<Recommend, HotTextBannerAdapter.HotTextViewHolder>(dataList) {

    /**
     * Set only through setOnTextBannerClickListener and read on every tap.
     */
    lateinit var onTextBannerClick: OnTextBannerClickListener
    /**
     * Holders are reused across pages, so each slot is hidden and its listener cleared before
     * binding. Without that, a page with one item would still show the titles and click actions
     * left in slots 2 and 3 by an earlier page.
     */
    override fun onBindView(holder: HotTextViewHolder?, data: Recommend, position: Int, pageSize: Int) {
        // Only indices 0 to 2 are used, so extra items are ignored. With fewer than three items,
        // the unused slots stay hidden and have no click listener.
        holder?.text1?.visibility = View.INVISIBLE
        holder?.text1?.setOnClickListener(null)
        holder?.text2?.visibility = View.INVISIBLE
        holder?.text2?.setOnClickListener(null)
        holder?.text3?.visibility = View.INVISIBLE
        holder?.text3?.setOnClickListener(null)
        for (i in 0 until data.rContent.size) {
            when(i){
                0->{
                    // The listener below is attached whether or not the title is empty, so only
                    // the text and visibility depend on the title.
                    if (TextUtils.isEmpty(data.rContent[i].title)){
                        holder?.text1?.visibility = View.INVISIBLE
                    }else{
                        holder?.text1?.visibility = View.VISIBLE
                        holder?.text1?.text = data.rContent[i].title
                    }
                    // The lambda captures this page's data and i. For example, tapping the first
                    // slot on a page whose rContent is [a, b] reports a.
                    holder?.text1?.setOnClickListener {
                        dispatchFirstClick(this,data,i,it)
                    }
                }
                1->{
                    if (TextUtils.isEmpty(data.rContent[i].title)){
                        holder?.text2?.visibility = View.INVISIBLE
                    }else{
                        holder?.text2?.visibility = View.VISIBLE
                        holder?.text2?.text = data.rContent[i].title
                    }
                    holder?.text2?.setOnClickListener {
                        dispatchSecondClick(this,data,i,it)
                    }
                }
                2->{
                    if (TextUtils.isEmpty(data.rContent[i].title)){
                        holder?.text3?.visibility = View.INVISIBLE
                    }else{
                        holder?.text3?.visibility = View.VISIBLE
                        holder?.text3?.text = data.rContent[i].title
                    }
                    holder?.text3?.setOnClickListener {
                        dispatchThirdClick(this,data,i,it)
                    }
                }
            }
        }
    }

    /**
     * All three dispatch methods do the same thing: they pass data.rContent[i] to the listener.
     * The adapter and view parameters only carry context, and the view is not read.
     */
    private fun dispatchFirstClick(
        hotTextBannerAdapter: HotTextBannerAdapter,
        data: Recommend,
        i: Int,
        it: View?
    ) {
        hotTextBannerAdapter.onTextBannerClick.onItemClick(data.rContent[i])
    }

    /**
     * Same lookup for the second slot, where i is 1.
     */
    private fun dispatchSecondClick(
        hotTextBannerAdapter: HotTextBannerAdapter,
        data: Recommend,
        i: Int,
        it: View?
    ) {
        hotTextBannerAdapter.onTextBannerClick.onItemClick(data.rContent[i])
    }
    /**
     * Same lookup for the third slot, where i is 2.
     */
    private fun dispatchThirdClick(
        hotTextBannerAdapter: HotTextBannerAdapter,
        data: Recommend,
        i: Int,
        it: View?
    ) {
        hotTextBannerAdapter.onTextBannerClick.onItemClick(data.rContent[i])
    }

    /**
     * parent!! throws if the banner passes a null parent.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): HotTextViewHolder {
        val view = BannerUtils.getView(parent!!, R.layout.tablet_item_news_graphic_hot_banner_child)
        return HotTextViewHolder(view)
    }

    /**
     * Looks up the three text slots once per holder, so binding only changes their state.
     */
    class HotTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text1:TextView = view.findViewById(R.id.hot_text1)
        val text2:TextView = view.findViewById(R.id.hot_text2)
        val text3:TextView = view.findViewById(R.id.hot_text3)

    }

    /**
     * Must run before any bound slot can be tapped.
     */
    fun setOnTextBannerClickListener(onTextBannerClick: OnTextBannerClickListener){
        this.onTextBannerClick = onTextBannerClick
    }

    interface OnTextBannerClickListener {
        /**
         * Receives the RContent behind the tapped title.
         */
        fun onItemClick(rContent: RContent)
    }
}
