/*
 * Shows the expired-coupon list in a vertical RecyclerView with an empty view, and reveals a tips
 * text only when the coupon list has entries. Views are looked up on first visibility and must be
 * set before initView builds the adapter from the coupons list.
 */
package app.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.adapter.CouponsAdapter;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment2;
import app.base.BasePresenter;

/**
 * 过期优惠券
 */
public class ExpiredCouponsFragment extends BaseFragment2 {

    public RecyclerView recyclerView;

    public TextView tipsView;

    public CouponsAdapter couponsAdapter;

    public List<String> coupons;

    @Override
    public int createViewLayoutId() {
        return R.layout.fragment_coupons_other;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_coupon);
        tipsView = (TextView) rootView.findViewById(R.id.tips);
        initView();
    }

    public final void initView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_coupon, null);
        coupons = new ArrayList<>();
        for (int i = 0; i < 2    ; i++) {
        }
        couponsAdapter = new CouponsAdapter(R.layout.item_coupons_expired, coupons);
        // The adapter shows this view whenever the list has no rows.
        couponsAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(couponsAdapter);

        // The list is still empty at this point, so the tips view keeps the visibility set in its
        // layout and the empty view is shown.
        if (!coupons.isEmpty()) {
            tipsView.setVisibility(View.VISIBLE);
        }
    }

}
