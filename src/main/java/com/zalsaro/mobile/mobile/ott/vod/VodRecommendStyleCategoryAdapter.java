/*
 * Loads a poster image for each recommended menu content item into the row's poster view through
 * Glide, choosing the vertical or regular poster by the portrait flag.
 */
package com.zalsaro.mobile.mobile.ott.vod;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdmc.xmedia.elements.ElementMenuInfo;
import com.zalsaro.mobile.R;

public class VodRecommendStyleCategoryAdapter
        extends
        BaseQuickAdapter<ElementMenuInfo.MenuRecommendContentInfo, BaseViewHolder> {

    /**
     * Neither field is set by the constructor, so callers must assign context before rows are
     * bound. portrait stays false unless assigned, so the regular poster and wide placeholder are
     * used by default.
     */
    public Context context;
    public boolean portrait;

    protected VodRecommendStyleCategoryAdapter() {
        super(0);
    }
    
    @Override
    public void convert(BaseViewHolder helper, ElementMenuInfo.MenuRecommendContentInfo item) {
        
        ImageView poster = helper.getView(R.id.poster);

        RequestOptions options = new RequestOptions()
                .placeholder(portrait ? R.drawable.placeholder_banner_948x1332 : R.drawable.placeholder_banner_1500x840);

        Glide.with(context)
                .load(portrait ? item.vPoster : item.poster)
                .apply(options)
                .into(poster);
    }
}
