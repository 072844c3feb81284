/*
 * Pages through a list of drawable resource ids, inflating one poster view per page and showing
 * that id's image in it. Each page object is its own view, which lets isViewFromObject compare by
 * identity and destroyItem remove it directly.
 */
package app.area.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zalsaro.mobile.R;

import java.util.List;

public class StarTipsPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public Context context;
    public List<Integer> stars;

    public StarTipsPagerAdapter(Context context, List<Integer> stars) {
        this.context = context;
        this.stars = stars;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
    }

    @Override
    public int getCount() {
        return stars.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_pager_first_star_tips, container, false);
        ImageView poster = itemView.findViewById(R.id.iv_poster);
        poster.setImageResource(stars.get(position));
        // The adapter has to add the view to the container itself; the returned view becomes the
        // page key passed back to destroyItem and isViewFromObject.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
