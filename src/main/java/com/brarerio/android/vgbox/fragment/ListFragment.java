/*
 * Fragment that inflates a layout holding one AutoLoadDataListView and forwards an adapter, a
 * pull-to-refresh listener and a scroll-to-bottom listener to it. The list view is looked up in
 * bindViews before the base binding runs. The setters therefore only work after the fragment's
 * view has been created; called earlier, listView is still null and they throw.
 */
package com.brarerio.android.vgbox.fragment;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.BaseAdapter;

import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

public class ListFragment extends FragmentBase {

    AutoLoadDataListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_within_listview;
    }

    @Override
    @Nullable
    protected Unbinder bindViews(View view) {
        listView = (AutoLoadDataListView) view.findViewById(R.id.list_view);
        return super.bindViews(view);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public AutoLoadDataListView getListView() {
        return listView;
    }

    public void setListAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setListRefreshListener(PullToRefreshBase.OnRefreshListener2 listRefreshListener) {
        listView.setOnRefreshListener(listRefreshListener);
    }

    /**
     * Registers the callback the list view calls when it is scrolled to its bottom.
     */
    public void setListScrollListener(AutoLoadDataListView.ScrollToBottomListener scrollListener) {
        listView.setOnScrollToBottomListener(scrollListener);
    }
}
