/*
 * Shows each Recommend as a banner page with up to three tappable title rows, one for each of the
 * first three entries in its rContent list. onBindView first hides every row and clears its click
 * listener. It then fills the row whose position matches each content index, and every filled row
 * calls openContent. openContent picks a detail screen by content type and starts it with the
 * context passed to the constructor. The banner library calls onCreateHolder to build each page
 * and onBindView to fill it.
 */
package app.home.banner2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.home.SmallVideoDetailActivity
import com.zalsaro.mobile.news.home.graphic.ArticleDetailActivity
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend
import com.zalsaro.network.bean.HomeMenuRecommend.Menu.Recommend.RContent
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class HotGraphicBannerAdapter(dataList: ArrayList<Recommend>, val context: Context) :
    BannerAdapter<Recommend, HotGraphicBannerAdapter.HotGraphicHolder>(dataList) {

    override fun onBindView(
        holder: HotGraphicHolder?, data: Recommend, position: Int, size: Int
    ) {
        // A reused holder may show a page with more contents: rows this page has no content for
        // are hidden and open nothing.
        listOf(holder?.hotText1, holder?.hotText2, holder?.hotText3).forEach {
            it?.visibility = View.INVISIBLE
            it?.setOnClickListener(null)
        }
        // With an empty rContent list, all three rows stay hidden from the reset above.
        if (data.rContent.size > 0) {
            // The index picks the row. With four contents, for example, index 3 has no branch, so
            // the fourth content is never shown.
            data.rContent.forEachIndexed { index, content ->
                when (index) {
                    0 -> {
                        // An empty or null title keeps the row hidden, but the click listener
                        // below is still attached.
                        if (TextUtils.isEmpty(content.title)) {
                            holder?.hotText1?.visibility = View.INVISIBLE
                        } else {
                            holder?.hotText1?.visibility = View.VISIBLE
                            holder?.hotText1?.text = data.rContent[index].title
                        }
                        holder?.hotText1?.setOnClickListener {
                            // The lambda reads data.rContent[index] when the row is tapped, not
                            // when it is bound.
                            openContent(data.rContent[index])
                        }
                    }
                    1 -> {
                        if (TextUtils.isEmpty(content.title)) {
                            holder?.hotText2?.visibility = View.INVISIBLE
                        } else {
                            holder?.hotText2?.visibility = View.VISIBLE
                            holder?.hotText2?.text = data.rContent[index].title
                        }
                        holder?.hotText2?.setOnClickListener {
                            openContent(data.rContent[index])
                        }
                    }
                    2 -> {
                        if (TextUtils.isEmpty(content.title)) {
                            holder?.hotText3?.visibility = View.INVISIBLE
                        } else {
                            holder?.hotText3?.visibility = View.VISIBLE
                            holder?.hotText3?.text = data.rContent[index].title
                        }
                        holder?.hotText3?.setOnClickListener {
                            openContent(data.rContent[index])
                        }
                    }
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): HotGraphicHolder {
        val itemView =
            BannerUtils.getView(parent!!, R.layout.item_news_graphic_hot_banner_child)
        return HotGraphicHolder(itemView)
    }

    /**
     * The three rows are found once per holder, and onBindView fills them by index 0, 1 and 2.
     */
    class HotGraphicHolder(view: View) : RecyclerView.ViewHolder(view) {
        val hotText1: TextView = view.findViewById(R.id.hot_text1)
        val hotText2: TextView = view.findViewById(R.id.hot_text2)
        val hotText3: TextView = view.findViewById(R.id.hot_text3)
    }

    // Opens the detail page that matches the content type; other types are ignored.
    fun openContent(content: RContent) {
        // The type must match one of these strings exactly; any other value, including null, opens
        // nothing.
        when (content.type) {
            "graphic", "article" -> {
                // Both "graphic" and "article" open the same article screen, with resAssetId
                // passed as the identifier.
                ArticleDetailActivity.start(context, content.resAssetId)
            }
            "tordaria" -> {
                SmallVideoDetailActivity.launch(context, content.resAssetId)
            }
        }
    }

}
