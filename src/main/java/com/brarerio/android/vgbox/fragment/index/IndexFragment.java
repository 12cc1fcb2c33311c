/*
 * Shows the index feed as a vertical list topped by a header view. On view creation the fragment
 * binds its widgets, then hands itself to a new IndexListPresenter, which reads the list through
 * getDataListView and starts loading. It then adds the header and a scroll callback that fades
 * that header.
 */
package com.brarerio.android.vgbox.fragment.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.widget.MyXRecycler;

public class IndexFragment extends FragmentBase implements IndexContact.IView {
    @BindView(R.id.listview)
    MyXRecycler listview;
    View headerView;
    IndexContact.IPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Nullable
    @Override
    protected Unbinder initViews(View rootView) {
        // Binding must come first: the presenter constructor below calls getDataListView and
        // attaches a loading listener to the list, which would still be null before this call.
        Unbinder unbinder = ButterKnife.bind(this, rootView);
        presenter = new IndexListPresenter(getActivity(), this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listview.setLayoutManager(manager);
        presenter.LoadData();
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_view_index, listview, false);
        listview.addHeaderView(headerView);
        initPageListener();
        return unbinder;
    }

    private void initPageListener() {
        listview.setMoveCallback(new MyXRecycler.MoveCallback() {
            @Override
            public void onMove(int offset, int range) {
                // Alpha is (offset - range) / offset; for example offset 200 and range 50 give 150
                // / 200 = 0.75.
                headerView.setAlpha(((float) (offset - range)) / (float) +offset);
            }
        });
    }


    @Override
    protected void onResumeData() {
        super.onResumeData();

    }

    @Override
    protected void restoreState(@Nullable Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
    }


    @Override
    public MyXRecycler getDataListView() {

        return listview;
    }
}
