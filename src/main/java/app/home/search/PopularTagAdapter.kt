/*
 * Turns each popular label into a TextView tag for a TagFlowLayout. The text is the label's
 * keyword, or its labelName when there is no keyword.
 */
package app.home.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.zalsaro.home.R
import com.zalsaro.network.bean.search.PopularTagData
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

import com.zhy.view.flowlayout.TagAdapter

class PopularTagAdapter(
    list: MutableList<PopularTagData.Label>?, private val tagFlowLayout: TagFlowLayout,
    private val context: Context
) :
    TagAdapter<PopularTagData.Label>(
        list
    ) {

    override fun getView(parent: FlowLayout?, position: Int, label: PopularTagData.Label?): View {
        // The view is inflated against tagFlowLayout with attachToRoot false, so it gets that
        // parent's layout params but is not added to it here.
        val tvTag = LayoutInflater.from(context).inflate(
            R.layout.tablet_item_search_flow,
            tagFlowLayout,
            false
        ).findViewById<TextView>(R.id.name)
        // A null or empty keyword falls back to labelName. For example, keyword "" with labelName
        // "news" shows "news", and a null label shows empty text.
        tvTag.text = if (label?.keyword.isNullOrEmpty()) label?.labelName else label?.keyword

        return tvTag
    }
}
