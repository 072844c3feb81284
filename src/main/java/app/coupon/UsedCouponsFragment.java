/*
 * Shows the used-coupon list in a vertical RecyclerView with an empty view, filling it with two
 * empty-string entries, and then reveals a tips text because the list is not empty. The root view
 * lookups run on first visibility, before initView uses them.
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
 * 已使用的优惠券
 */
public class UsedCouponsFragment extends BaseFragment2 {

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
        // Inflated without a parent; the adapter shows it only when the list has no rows.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_coupon, null);
        coupons = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            coupons.add("");
        }
        couponsAdapter = new CouponsAdapter(R.layout.item_coupons_used, coupons);
        couponsAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(couponsAdapter);

        // With two entries the check passes and the tips view becomes visible; with none it would
        // keep the visibility set in its layout.
        if (!coupons.isEmpty()) {
            tipsView.setVisibility(View.VISIBLE);
        }
    }

}
