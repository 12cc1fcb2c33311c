package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equal tabs bound to a view pager: each tab is inflated from the given layout, whose first
 * text view shows the title and whose second text view (if any) a count; a tap selects the page,
 * and the selected tab follows the pager.
 */
public class CommonTab extends LinearLayout {

    private final List<View> tabs = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public CommonTab(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CommonTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setup(final ViewPager viewPager, int tabLayout, String[] tabTitles) {
        removeAllViews();
        tabs.clear();
        titles.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            View tab = LayoutInflater.from(getContext()).inflate(tabLayout, this, false);
            List<TextView> texts = textViews(tab);
            if (!texts.isEmpty()) {
                texts.get(0).setText(tabTitles[i]);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
            titles.add(tabTitles[i]);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
    }

    /**
     * Shows number as the count of tab pos: in the tab's count view where it has one, else after
     * the title in brackets.
     */
    public void setNumber(int pos, int number) {
        if (pos < 0 || pos >= tabs.size()) {
            return;
        }
        List<TextView> texts = textViews(tabs.get(pos));
        if (texts.size() > 1) {
            texts.get(1).setText(String.valueOf(number));
            texts.get(1).setVisibility(VISIBLE);
        } else if (!texts.isEmpty()) {
            texts.get(0).setText(titles.get(pos) + "(" + number + ")");
        }
    }

    private static List<TextView> textViews(View view) {
        List<TextView> result = new ArrayList<>();
        if (view instanceof TextView) {
            result.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                result.addAll(textViews(group.getChildAt(i)));
            }
        }
        return result;
    }
}
