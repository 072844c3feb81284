/*
 * Binds recommended content items to horizontally scrolling rows. Each row gets a marked poster
 * whose mark URL and position come from the item, a title shown unless hidden, and an image loaded
 * by Glide. The portrait flag set at construction decides, for every row, whether the vertical
 * poster and tall placeholder or the regular poster and wide placeholder are used.
 */
package com.zalsaro.mobile.mobile.ott.vod;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.common.views.MarkedImageView;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.HomeMenuRecommend;

import java.util.List;

public class VodRecommendScrollHorAdapter extends BaseQuickAdapter<HomeMenuRecommend.Menu.Recommend.RContent, BaseViewHolder> {

    public Context context;
    public boolean portrait;

    public VodRecommendScrollHorAdapter(int layoutID, List data, Context context, boolean portrait) {
        super(layoutID, data);
        this.context = context;
        this.portrait = portrait;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeMenuRecommend.Menu.Recommend.RContent item) {

        MarkedImageView poster = helper.getView(R.id.poster);
        poster.setMarkUrl(item.getMarkUrl());
        poster.setMarkPosition(item.getMarkPosition());

        TextView title = helper.getView(R.id.tv_title);
        title.setText(item.getTitle());
        // Only the exact value "N" hides the title. Visibility is set both ways because rows are
        // recycled and may still show a previous item's state.
        if (item.isDisplayTitle().equals("N")){
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
        }

        RequestOptions options = new RequestOptions()
                .placeholder(portrait ? R.drawable.placeholder_banner_948x1332 : R.drawable.placeholder_banner_1500x840);

        Glide.with(context)
                .load(portrait ? item.getVPoster() : item.getPoster())
                .apply(options)
                .into(poster.getImageView());
    }
}
