/*
 * Base holder for one record row. It binds the row's text views, the ll_lines container and the
 * separator line when it is built. Its subclasses differ only in the separator line's visibility.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;

class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_mm_dd)
    TextView mTvMmDd;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.ll_lines)
    LinearLayout mLlLines;
    @BindView(R.id.tv_tea)
    TextView mTvTea;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_person_num)
    TextView mTvPersonNum;
    @BindView(R.id.line)
    View line;

    ViewHolder(View view) {
        super(view);
        // Binding uses the row view as its root, so every row layout must contain all of these
        // ids.
        ButterKnife.bind(this, view);

    }
}
