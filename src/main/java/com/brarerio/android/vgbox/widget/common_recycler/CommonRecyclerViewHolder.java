/*
 * Looks up the views of a common list layout and exposes them as public fields for the caller to
 * show, hide and fill: a no-data panel with an image and text, a SmartRefreshLayout around a
 * RecyclerView, and a loading panel with a progress bar and text. The Activity and Fragment
 * constructors both pass a root view to the View constructor: an Activity gives its window's decor
 * view, and a Fragment gives its own root view.
 */
package com.brarerio.android.vgbox.widget.common_recycler;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class CommonRecyclerViewHolder {

    public RelativeLayout rlRoot;
    public LinearLayout llNoData;
    public ImageView ivNoData;
    public TextView tvNoData;

    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;

    public LinearLayout llLoading;
    public ProgressBar pbLoading;
    public TextView tvLoading;

    /**
     * With a null root every field stays null and nothing throws. A Fragment gives a null root
     * before its view exists. Any id missing from the inflated tree also leaves its field null,
     * because findViewById returns null for it.
     */
    public CommonRecyclerViewHolder(View rootView) {
        if (rootView != null) {
            rlRoot = rootView.findViewById(R.id.rl_common_recyclerview_root);
            llNoData = rootView.findViewById(R.id.ll_common_recyclerview_no_data);
            ivNoData = rootView.findViewById(R.id.iv_common_recyclerview_no_data);
            tvNoData = rootView.findViewById(R.id.tv_common_recyclerview_no_data);

            smartRefreshLayout = rootView.findViewById(R.id.srl_common_recyclerview);
            recyclerView = rootView.findViewById(R.id.rv_common_recyclerview);

            llLoading = rootView.findViewById(R.id.ll_common_recyclerview_loading);
            pbLoading = rootView.findViewById(R.id.pb_common_recyclerview_loading);
            tvLoading = rootView.findViewById(R.id.tv_common_recyclerview_loading);
        }
    }

    public CommonRecyclerViewHolder(@NonNull Activity activity) {
        this(activity.getWindow().getDecorView());
    }


    public CommonRecyclerViewHolder(@NonNull Fragment fragment) {
        this(fragment.getView());
    }
}
