/*
 * Shows the available-coupon screen: a vertical list of coupons, a three-column grid of movie
 * coupons and a button that opens the movie coupon activity. Views are looked up, and both lists
 * built, only the first time the fragment becomes visible, using the root view the base fragment
 * provides. The coupon list gets two empty-string entries and the movie list eight.
 */
package app.coupon;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.me.CouponMovieActivity;
import com.zalsaro.mobile.mobile.adapter.CouponsAdapter;
import com.zalsaro.mobile.mobile.adapter.CouponsMovieAdapter;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment2;
import app.base.BasePresenter;

/**
 * 可用的优惠券
 */
public class AvailableCouponsFragment extends BaseFragment2 {

    /**
     * 优惠券
     */
    public RecyclerView couponsRecycler;

    public RecyclerView movieRecycler;

    public View moreButton;

    public CouponsAdapter couponsAdapter;

    public CouponsMovieAdapter movieAdapter;
    public List<String> coupons;
    public List<String> movieCoupons;

    @Override
    public int createViewLayoutId() {
        return R.layout.fragment_coupons_available;
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns null, so this screen works without a presenter.
        return null;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        // Runs after super.onFirstVisible; the fields must be set here before initView, which uses
        // both recyclers.
        couponsRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_view_coupon);
        movieRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_view_coupon_movie);
        moreButton = rootView.findViewById(R.id.more);
        moreButton.setOnClickListener(view -> onMoreClick(view));
        initView();
    }

    public final void initView() {
        // Inflated without a parent; the adapter shows it in place of rows when the coupon list is
        // empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_coupon, null);
        coupons = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            coupons.add("");
        }
        couponsAdapter = new CouponsAdapter(R.layout.item_coupons_available, coupons);
        couponsAdapter.setEmptyView(emptyView);
        couponsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        couponsRecycler.setAdapter(couponsAdapter);

        movieCoupons = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            movieCoupons.add("");
        }

        movieAdapter = new CouponsMovieAdapter(R.layout.item_coupons_movie, movieCoupons);
        movieAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Three columns, so the eight movie entries fill two full rows and two cells of a third.
        movieRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        movieRecycler.setAdapter(movieAdapter);
    }

    private void onMoreClick(View v) {
        // Opens the movie coupon screen as a new activity from this fragment's context.
        Intent intent = new Intent(getContext(), CouponMovieActivity.class);
        startActivity(intent);
    }

}
