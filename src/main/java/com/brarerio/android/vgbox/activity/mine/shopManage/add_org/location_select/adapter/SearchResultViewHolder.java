/*
 * Shows one search result's name and marks it as chosen when its adapter position equals
 * SearchResultAdapter's selected index.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.LocSearchBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class SearchResultViewHolder extends SimpleViewHolder<LocSearchBean> {

    private SimpleRecyclerAdapter<LocSearchBean> mAdapter;
    private int mPosition = -1;
    /**
     * This class never assigns these two fields; SearchResultViewHolder_ViewBinding looks up the
     * same ids and sets them.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_selected)
    ImageView imgSelect;

    /**
     * The constructor takes a SearchResultAdapter, so the cast in bind always succeeds.
     */
    public SearchResultViewHolder(View itemView, SearchResultAdapter adapter) {
        super(itemView, adapter);
        this.mAdapter = adapter;
    }
    @Override
    protected void bind(LocSearchBean data) {
        // The parent bind runs first; the selection is then read fresh, because recycled holders
        // change position.
        super.bind(data);
        mPosition = ((SearchResultAdapter)mAdapter).getSelected();
        tvName.setText(data.name);
        // Each branch sets both the activated state and the visibility, so a reused row never
        // keeps an earlier highlight.
        if (getAdapterPosition() == mPosition) {
            tvName.setActivated(true);
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            tvName.setActivated(false);
            imgSelect.setVisibility(View.GONE);
        }
    }
}
