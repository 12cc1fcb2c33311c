package com.brarerio.android.vgbox.activity.photo_browser.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the photo browsers: one ready-made view per page, shown in list order.
 */
public class PhotoViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public PhotoViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    /**
     * The page view at the given index, or null when there is none.
     */
    public View getPrimaryItem(int index) {
        if (index < 0 || index >= views.size()) {
            return null;
        }
        return views.get(index);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
