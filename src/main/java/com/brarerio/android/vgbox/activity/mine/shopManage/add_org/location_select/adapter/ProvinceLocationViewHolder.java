/*
 * Binds one LocationBean row of ProvinceLocationAdapter. It sets the name and highlights the row
 * only when its adapter position equals the adapter's selected index.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.LocationBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;

public class ProvinceLocationViewHolder extends SimpleViewHolder<LocationBean> {
    private TextView tvContent;
    private ImageView imgSelected;

    private SimpleRecyclerAdapter<LocationBean> mAdapter;
    private int mPosition = -1;

    /**
     * The adapter is kept for reading the selection in bind, which casts it to
     * ProvinceLocationAdapter and therefore needs that type.
     */
    public ProvinceLocationViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<LocationBean> adapter) {
        super(itemView, adapter);
        mAdapter = adapter;
        tvContent = itemView.findViewById(R.id.tv_content);
        imgSelected = itemView.findViewById(R.id.img_selected);
    }

    @Override
    protected void bind(LocationBean data) {

        // Fetched again each time because a recycled holder can be bound at a new position.
        mPosition = ((ProvinceLocationAdapter)mAdapter).getSelected();

        // Setting both states in each branch clears any highlight left from an earlier row.
        if (getAdapterPosition() == mPosition) {
            tvContent.setActivated(true);
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            tvContent.setActivated(false);
            imgSelected.setVisibility(View.GONE);
        }

        tvContent.setText(data.getSname());
    }

}
