/*
 * Turns each search history keyword into a TextView tag for a TagFlowLayout. It shows the entry's
 * keyword, or its labelName when the keyword is missing.
 */
package app.home.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.zalsaro.home.R
import com.zalsaro.network.bean.search.SearchHistoryData
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

import com.zhy.view.flowlayout.TagAdapter

class SearchHistoryTagAdapter(
    list: MutableList<SearchHistoryData.Keyword>?,
    private val tagFlowLayout: TagFlowLayout,
    private val context: Context
) : TagAdapter<SearchHistoryData.Keyword>(list) {

    override fun getView(parent: FlowLayout?, position: Int, keyword: SearchHistoryData.Keyword?): View {
        // The view is inflated with tagFlowLayout as parent but attachToRoot false. TagFlowLayout
        // adds the returned view itself.
        val tvTag = LayoutInflater.from(context).inflate(
            R.layout.tablet_item_search_flow,
            tagFlowLayout,
            false
        ).findViewById<TextView>(R.id.name)
        // A null or empty keyword field falls back to labelName. For example, keyword null with
        // labelName "music" shows "music", and a null entry shows empty text.
        tvTag.text = if (keyword?.keyword.isNullOrEmpty()) keyword?.labelName else keyword?.keyword

        return tvTag
    }
}
