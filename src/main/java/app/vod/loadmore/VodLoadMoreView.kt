/*
 * Supplies the adapter's load-more footer from the view_load_more layout. Each state getter
 * returns the child view with the matching id, so that layout must contain all four ids.
 */
package app.vod.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.mobile.R

class VodLoadMoreView : BaseLoadMoreView() {

    /**
     * Inflates the footer layout against the parent, without a holder.
     */
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.view_load_more)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
