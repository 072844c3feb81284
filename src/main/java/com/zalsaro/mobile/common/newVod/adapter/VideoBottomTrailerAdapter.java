package com.zalsaro.mobile.common.newVod.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsaro.common.views.RoundImageView;
import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.VodDetailsData;

import f.d.a.b;
import f.d.a.r.f_2;

import java.util.List;

public class VideoBottomTrailerAdapter extends BaseQuickAdapter<VodDetailsData.ContentInfo.Trailer, BaseViewHolder> {
    public VideoBottomTrailerAdapter(int layoutResId, @Nullable List<VodDetailsData.ContentInfo.Trailer> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, VodDetailsData.ContentInfo.Trailer item) {
        RoundImageView poster = holder.getView(R.id.poster);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView date = holder.getView(R.id.date);
        tvTitle.setText(item.getName());
        f_2 requestOptions = new f_2()
                .X(R.drawable.placeholder_banner_1500x840);
        b.t(getContext()).l(item.getPoster())
                .a(requestOptions).x0(poster);
    }
}
